/*
 * Typed holder for a card with a title, a switch and a subtitle; it only stores views a caller has
 * already found, as ActivityConnectBinding.inflate does.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import com.suke.widget.SwitchButton;

public final class BottomSheetBinding implements ViewBinding {
    public final Guideline guide;
    public final CardView root;
    public final SwitchButton switchButton;
    public final TextView subtitle;
    public final TextView title;

    /**
     * title and subtitle are both TextView, so passing them swapped still compiles.
     */
    public BottomSheetBinding(CardView root, TextView title, Guideline guide, SwitchButton switchButton, TextView subtitle) {
        this.root = root;
        this.title = title;
        this.guide = guide;
        this.switchButton = switchButton;
        this.subtitle = subtitle;
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
