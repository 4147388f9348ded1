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
    public final FrameLayout frame;
    public final TextView subtitle;
    public final TextView title;

    /**
     * There are two ConstraintLayouts: root comes first and content last. Swapping them still
     * compiles, and title precedes subtitle.
     */
    public HowToConnectActivityBinding(ConstraintLayout root, FrameLayout frame, TextView title, TextView subtitle, LinearLayout row, ConstraintLayout content) {
        this.root = root;
        this.frame = frame;
        this.title = title;
        this.subtitle = subtitle;
        this.row = row;
        this.content = content;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
