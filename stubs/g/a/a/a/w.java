// Stand-in for the Play Billing client internals (not served here); see b.java.
package g.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receives the store's purchases-updated broadcast and tells the listener its response code. */
public final class w extends BroadcastReceiver {
    public boolean b;
    public final v c;
    public final g_2 listener;

    public w(v manager, g_2 listener) {
        this.c = manager;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.g(new e_2(intent.getIntExtra("RESPONSE_CODE", 6), ""), null);
    }
}
