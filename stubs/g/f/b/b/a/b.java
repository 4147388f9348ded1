// Stand-in for an unidentified Google services start call made by the application (not served
// here): it does nothing.
package g.f.b.b.a;

import android.content.Context;

public final class b {
    public static void a(Context context) {
    }
}
