// Stand-in for an unidentified Google services start call made by the application (not served
// here): it keeps the application context.
package g.f.b.b.a;

import android.content.Context;

public final class b {
    public static Context context;

    public static void a(Context context) {
        b.context = context.getApplicationContext();
    }
}
