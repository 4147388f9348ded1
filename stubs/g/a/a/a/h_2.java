// Stand-in for the Play Billing client internals (not served here); see b.java.
package g.a.a.a;

/** A plan's details as the store lists them. */
public final class h_2 {
    public final String sku;
    public final String price;
    public final long priceMicros;

    public h_2(String sku, String price, long priceMicros) {
        this.sku = sku;
        this.price = price;
        this.priceMicros = priceMicros;
    }

    /** The price in millionths of the currency unit. */
    public long b() {
        return priceMicros;
    }
}
