/*
 * Callback reporting only whether an operation succeeded or failed, with no data.
 */
package app.callbacks;

public interface CompletionListener {

    void onSuccess();

    void onFailure();
}
