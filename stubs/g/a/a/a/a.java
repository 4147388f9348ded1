// Stand-in for the Play Billing client internals (not served here); see b.java.
package g.a.a.a;

/** The billing client. */
public abstract class a {
    /** Is the client connected to the store service? */
    public abstract boolean a();
}
