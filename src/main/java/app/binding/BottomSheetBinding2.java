/*
 * Stores four already-found views of a card that shows a device name and a disconnect control;
 * nothing here looks them up.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

/**
 * Like BottomSheetBinding but without the switch; MainBinding holds one as bottomSheet.
 */
public final class BottomSheetBinding2 implements ViewBinding {
    public final Guideline gl60;
    public final CardView root;
    public final TextView txtDeviceName;
    public final TextView btnDisconnect;

    /**
     * btnDisconnect is a TextView like txtDeviceName and comes second, while txtDeviceName comes
     * last; passing them swapped compiles.
     */
    public BottomSheetBinding2(CardView root, TextView btnDisconnect, Guideline gl60, TextView txtDeviceName) {
        this.root = root;
        this.btnDisconnect = btnDisconnect;
        this.gl60 = gl60;
        this.txtDeviceName = txtDeviceName;
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
