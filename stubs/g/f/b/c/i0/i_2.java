// Stand-in for the preferences holder that the application sets and the billing code reads.
package g.f.b.c.i0;

import android.content.SharedPreferences;

public final class i_2 {
    public static SharedPreferences b_3;
}
