// Stand-in for the Play Billing client internals (not served here); see b.java.
package g.a.a.a;

/** A plan asked for by its id. */
public final class t {
    public final String a;
    public final String b;

    public t(String sku, String offerToken) {
        this.a = sku;
        this.b = offerToken;
    }
}
