// Stand-in for the Play Billing client internals (not served here); see b.java.
package g.a.a.a;

import java.util.List;

/** Told of purchases, or of why a purchase did not happen. */
public interface g_2 {
    void g(e_2 result, List<f_2> purchases);
}
