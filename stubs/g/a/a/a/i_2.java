// Stand-in for the Play Billing client internals (not served here); see b.java.
package g.a.a.a;

import java.util.List;

/** Told of the plans' details. */
public interface i_2 {
    void a(e_2 result, List list);
}
