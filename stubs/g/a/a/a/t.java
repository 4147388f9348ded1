// Stand-in for the Play Billing client internals (not served here); see b.java.
package g.a.a.a;

/** A plan asked for by its id. */
public final class t {
    public t(String sku, String offerToken) {
    }
}
