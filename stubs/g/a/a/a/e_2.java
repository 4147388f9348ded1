// Stand-in for the Play Billing client internals (not served here); see b.java.
package g.a.a.a;

/** A billing answer: its response code and a message. */
public final class e_2 {
    public final int a;
    public final String b;

    public e_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
