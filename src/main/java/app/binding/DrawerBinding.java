/*
 * Holds the already-found views of a drawer panel: a button image, a guideline, a loading
 * container and a list of apps under one root. It has no inflate or bind method, so whoever
 * creates it must look up each view first.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

/**
 * MainBinding keeps one of these as drawer.
 */
public final class DrawerBinding implements ViewBinding {
    public final LinearLayout loadingContainer;
    public final Guideline guide;
    /**
     * MainBinding has a btnDrawer field of its own; this one is reached there as drawer.btnDrawer.
     */
    public final ImageView btnDrawer;
    public final ConstraintLayout root;
    public final RecyclerView rvApps;

    /**
     * The argument order is btnDrawer, guide, loadingContainer, rvApps, unlike the field list.
     */
    public DrawerBinding(ConstraintLayout root, ImageView btnDrawer, Guideline guide, LinearLayout loadingContainer, RecyclerView rvApps) {
        this.root = root;
        this.btnDrawer = btnDrawer;
        this.guide = guide;
        this.loadingContainer = loadingContainer;
        this.rvApps = rvApps;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
