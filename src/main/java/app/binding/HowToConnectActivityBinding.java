/*
 * Keeps typed references to the how-to-connect screen: a banner container, a row, two text
 * controls for closing and for a video tutorial, and an inner content layout. The views come in
 * through the constructor only; nothing here inflates or finds them.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HowToConnectActivityBinding implements ViewBinding {
    public final ConstraintLayout content;
    public final LinearLayout row;
    public final ConstraintLayout root;
    public final FrameLayout adsBannerContainer;
    public final TextView btnVideoTutorial;
    public final TextView btnClose;

    /**
     * There are two ConstraintLayouts: root comes first and content last. Swapping them still
     * compiles, and btnClose precedes btnVideoTutorial.
     */
    public HowToConnectActivityBinding(ConstraintLayout root, FrameLayout adsBannerContainer, TextView btnClose, TextView btnVideoTutorial, LinearLayout row, ConstraintLayout content) {
        this.root = root;
        this.adsBannerContainer = adsBannerContainer;
        this.btnClose = btnClose;
        this.btnVideoTutorial = btnVideoTutorial;
        this.row = row;
        this.content = content;
    }

    /**
     * Returns the outer root, not content, which is the other ConstraintLayout field.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
