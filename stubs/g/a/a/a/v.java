// Stand-in for the Play Billing client internals (not served here); see b.java.
package g.a.a.a;

import android.content.Context;

/** Holds the purchases-updated receiver for a context. */
public final class v {
    public final Context a;
    public final w b;

    public v(Context context, g_2 listener) {
        this.a = context;
        this.b = new w(this, listener);
    }
}
