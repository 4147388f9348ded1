// Stand-in for the Play Billing client internals (not served here); see b.java.
package g.a.a.a;

/** The billing answers the client gives. */
public final class s {
    public static final e_2 b = new e_2(3, "Billing service unavailable on device.");
    public static final e_2 c = new e_2(5, "Client is already in the process of connecting to billing service.");
    public static final e_2 f = new e_2(5, "Invalid SKU type.");
    public static final e_2 i = new e_2(6, "An internal error occurred.");
    public static final e_2 j = new e_2(0, "");
    public static final e_2 k = new e_2(-1, "Service connection is disconnected.");
    public static final e_2 l = new e_2(-3, "Timeout communicating with service.");
}
