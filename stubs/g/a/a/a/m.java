// Stand-in for the Play Billing client internals (not served here); see b.java.
package g.a.a.a;

import java.util.List;
import java.util.concurrent.Callable;

/** Asks the store service for the details of plans. */
public final class m implements Callable<Void> {
    public final i_2 listener;

    public m(b client, String type, List<t> skus, String unused, i_2 listener) {
        this.listener = listener;
    }

    @Override
    public Void call() {
        // The stand-in has no store service to ask.
        listener.a(s.k, null);
        return null;
    }
}
