/*
 * Builds the AlertDialog once in the constructor; the button handlers read the listener field at
 * click time, so setListener may be called after construction, before or after the dialog shows.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

/**
 * A message dialog whose buttons report to the listener; an empty label leaves its button out.
 */
public class AlertDialogHelper {
    public final AlertDialog dialog;
    public DialogListener listener;

    public AlertDialogHelper(Context context, String message, String title, String positive, String negative) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
        if (!TextUtils.isEmpty(positive)) {
            builder.setPositiveButton(positive, (d, which) -> {
                // With no listener set, a tap still closes the dialog but reports nothing.
                if (listener != null) listener.onPositive();
            });
        }
        if (!TextUtils.isEmpty(negative)) {
            builder.setNegativeButton(negative, (d, which) -> {
                if (listener != null) listener.onNegative();
            });
        }
        // The caller shows this dialog; the constructor never does.
        this.dialog = builder.create();
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public interface DialogListener {
        void onPositive();

        void onNegative();
    }
}
