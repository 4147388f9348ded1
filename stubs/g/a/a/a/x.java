// Stand-in for the Play Billing client internals (not served here); see b.java.
package g.a.a.a;

/** Tells the listener that the store did not answer in time. */
public final class x implements Runnable {
    public final i_2 listener;

    public x(i_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(s.l, null);
    }
}
