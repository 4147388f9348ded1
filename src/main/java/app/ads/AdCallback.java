/*
 * Single completion hook that ad code calls when it is done with the caller.
 */
package app.ads;

public interface AdCallback {
    void onFinished();
}
