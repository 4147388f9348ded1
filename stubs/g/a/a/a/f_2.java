// Stand-in for the Play Billing client internals (not served here); see b.java.
package g.a.a.a;

import java.util.List;

/** A purchase of a plan. */
public final class f_2 {
    public final String sku;
    public final long purchaseTime;

    public f_2(String sku, long purchaseTime) {
        this.sku = sku;
        this.purchaseTime = purchaseTime;
    }

    @Override
    public String toString() {
        return "Purchase(" + sku + ", " + purchaseTime + ")";
    }

    /** A purchase-history answer. */
    public static final class a {
        public final List<f_2> a;
        public final e_2 b;

        public a(e_2 result, List<f_2> purchases) {
            this.b = result;
            this.a = purchases;
        }
    }
}
