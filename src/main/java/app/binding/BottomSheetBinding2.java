package app.binding;

import androidx.viewbinding.ViewBinding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

/**
 * Like BottomSheetBinding but without the switch; MainBinding holds one as header.
 */
public final class BottomSheetBinding2 implements ViewBinding {
    public final Guideline guide;
    public final CardView root;
    public final TextView subtitle;
    public final TextView title;

    public BottomSheetBinding2(CardView root, TextView title, Guideline guide, TextView subtitle) {
        this.root = root;
        this.title = title;
        this.guide = guide;
        this.subtitle = subtitle;
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
