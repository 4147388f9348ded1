// Stand-in for the billing library's log (not served here).
package g.f.b.b.f.f;

import android.util.Log;

public final class a {
    public static void c(String tag, String message) {
        Log.v(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
