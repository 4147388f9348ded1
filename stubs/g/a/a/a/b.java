// Stand-in for the Play Billing client (not served here). It binds to the store's billing service
// only where one resolves; none does here, so it is never ready, every request is answered
// "service disconnected" and a purchase is never made: the app stays unpaid.
package g.a.a.a;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class b extends g.a.a.a.a {
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a_5;
    public final String b_3 = "stand-in";
    public final v d;
    public final Context f;
    public final g_2 listener;
    public a h;
    public IBinder service;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public b(boolean enablePendingPurchases, Context context, g_2 listener) {
        this.f = context.getApplicationContext();
        this.listener = listener;
        this.d = new v(this.f, listener);
    }

    @Override
    public boolean a() {
        return a_5 == 2 && service != null;
    }

    /** Runs a request off the main thread; onTimeout runs on the main thread if it is late. */
    public <T> Future<T> c(Callable<T> request, long timeoutMillis, Runnable onTimeout) {
        Future<T> future = executor.submit(request);
        if (onTimeout != null) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeoutMillis);
        }
        return future;
    }

    /** Starts the purchase of a plan; the answer goes to the listener and is returned. */
    public e_2 d(Activity activity, String sku) {
        e_2 result = a() ? s.i : s.k;
        listener.g(result, null);
        return result;
    }

    /** The connection to the store's billing service. */
    public final class a implements ServiceConnection {
        public final c stateListener;

        public a(c stateListener, Object unused) {
            this.stateListener = stateListener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = binder;
            a_5 = 2;
            stateListener.f(s.j);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
            a_5 = 0;
        }
    }
}
