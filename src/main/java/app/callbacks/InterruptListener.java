/*
 * Callback that is handed the InterruptedException describing an interruption.
 */
package app.callbacks;

public interface InterruptListener {

    void onInterrupted(InterruptedException e);
}
