/*
 * Pairs a ConstraintLayout root with the single ImageView it holds; the constructor takes them in
 * that order and getRoot returns the layout.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageBinding implements ViewBinding {
    public final ImageView image;
    public final ConstraintLayout root;

    public ImageBinding(ConstraintLayout root, ImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
