// Stand-in for the Play Billing client internals (not served here); see b.java.
package g.a.a.a;

import java.util.concurrent.Callable;

/** Asks the store service for the purchase history of a type. */
public final class j_2 implements Callable<f_2.a> {
    public j_2(b client, String type) {
    }

    @Override
    public f_2.a call() {
        // The stand-in has no store service to ask.
        return new f_2.a(s.k, null);
    }
}
