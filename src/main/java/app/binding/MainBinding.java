/*
 * Holds the main screen's views as final fields, filled only through the constructor, since there
 * is no inflate or bind method here. Besides its plain views it keeps two nested bindings, so a
 * view inside the drawer or the bottom sheet takes two steps, for example drawer.rvApps or
 * bottomSheet.btnDisconnect. getRoot returns root, and drawerLayout is held as a separate field.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.valroto.firetvremote.utils.NonSwipeAbleViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * The root is a CoordinatorLayout. bottomSheet and drawer are nested bindings (BottomSheetBinding2 and
 * DrawerBinding), reached through their own root fields.
 */
public final class MainBinding implements ViewBinding {
    public final CardView btnConnect;
    public final CardView btnGesture;
    public final CardView btnReview;
    public final BottomNavigationView bottomNav;
    public final CoordinatorLayout root;
    public final ConstraintLayout container;
    public final DotsIndicator dots;
    /**
     * drawer carries its own btnDrawer field, and the top-level btnDrawer below is stored from a
     * separate argument, so neither one is set from the other.
     */
    public final DrawerBinding drawer;
    public final DrawerLayout drawerLayout;
    public final FrameLayout flAdsBanner;
    /**
     * gl12 and gl15 are both Guideline and are passed in that order, so swapping them still
     * compiles.
     */
    public final Guideline gl12;
    public final Guideline gl15;
    public final BottomSheetBinding2 bottomSheet;
    public final ImageView btnDrawer;
    public final ImageView imageGesture;
    public final ImageView imgConnected;
    public final ImageView imgReview;
    public final LinearLayout row;
    public final TextView txtConnect;
    public final NonSwipeAbleViewPager viewPager;

    /**
     * Twenty arguments in an order unlike the fields: btnConnect, btnDrawer and btnGesture are interleaved, and
     * the three icons and two guidelines share types, so only position keeps them apart.
     */
    public MainBinding(CoordinatorLayout root, BottomNavigationView bottomNav, BottomSheetBinding2 bottomSheet, CardView btnConnect, ImageView btnDrawer, CardView btnGesture, CardView btnReview, ConstraintLayout container, DotsIndicator dots, DrawerBinding drawer, DrawerLayout drawerLayout, FrameLayout flAdsBanner, Guideline gl12, Guideline gl15, ImageView imageGesture, ImageView imgConnected, ImageView imgReview, LinearLayout row, TextView txtConnect, NonSwipeAbleViewPager viewPager) {
        // Each argument is stored exactly as given; nothing is checked for null here, so a null
        // argument stays null in its field.
        this.root = root;
        this.bottomNav = bottomNav;
        this.bottomSheet = bottomSheet;
        this.btnConnect = btnConnect;
        this.btnDrawer = btnDrawer;
        this.btnGesture = btnGesture;
        this.btnReview = btnReview;
        this.container = container;
        this.dots = dots;
        this.drawer = drawer;
        this.drawerLayout = drawerLayout;
        this.flAdsBanner = flAdsBanner;
        this.gl12 = gl12;
        this.gl15 = gl15;
        this.imageGesture = imageGesture;
        this.imgConnected = imgConnected;
        this.imgReview = imgReview;
        this.row = row;
        this.txtConnect = txtConnect;
        this.viewPager = viewPager;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
