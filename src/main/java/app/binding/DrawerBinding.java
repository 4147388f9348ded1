package app.binding;

import androidx.viewbinding.ViewBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

/**
 * MainBinding keeps one of these as body.
 */
public final class DrawerBinding implements ViewBinding {
    public final LinearLayout bar;
    public final Guideline guide;
    public final ImageView image;
    public final ConstraintLayout root;
    public final RecyclerView list;

    /**
     * The argument order is image, guide, bar, list, unlike the field list.
     */
    public DrawerBinding(ConstraintLayout root, ImageView image, Guideline guide, LinearLayout bar, RecyclerView list) {
        this.root = root;
        this.image = image;
        this.guide = guide;
        this.bar = bar;
        this.list = list;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
