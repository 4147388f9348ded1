// Stand-in for the Play Billing client internals (not served here); see b.java.
package g.a.a.a;

/** Told when the billing set-up has finished. */
public interface c {
    void f(e_2 result);
}
