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
 * The root is a CoordinatorLayout. header and body are nested bindings (BottomSheetBinding2 and
 * DrawerBinding), reached through their own root fields.
 */
public final class MainBinding implements ViewBinding {
    public final CardView card;
    public final CardView card2;
    public final CardView card3;
    public final BottomNavigationView bottomNav;
    public final CoordinatorLayout root;
    public final ConstraintLayout container;
    public final DotsIndicator dots;
    public final DrawerBinding body;
    public final DrawerLayout drawer;
    public final FrameLayout frame;
    public final Guideline guideStart;
    public final Guideline guideEnd;
    public final BottomSheetBinding2 header;
    public final ImageView icon;
    public final ImageView iconA;
    public final ImageView iconB;
    public final ImageView iconC;
    public final LinearLayout row;
    public final TextView title;
    public final NonSwipeAbleViewPager viewPager;

    /**
     * Twenty arguments in an order unlike the fields: card, icon and card2 are interleaved, and
     * the three icons and two guidelines share types, so only position keeps them apart.
     */
    public MainBinding(CoordinatorLayout root, BottomNavigationView bottomNav, BottomSheetBinding2 header, CardView card, ImageView icon, CardView card2, CardView card3, ConstraintLayout container, DotsIndicator dots, DrawerBinding body, DrawerLayout drawer, FrameLayout frame, Guideline guideStart, Guideline guideEnd, ImageView iconA, ImageView iconB, ImageView iconC, LinearLayout row, TextView title, NonSwipeAbleViewPager viewPager) {
        this.root = root;
        this.bottomNav = bottomNav;
        this.header = header;
        this.card = card;
        this.icon = icon;
        this.card2 = card2;
        this.card3 = card3;
        this.container = container;
        this.dots = dots;
        this.body = body;
        this.drawer = drawer;
        this.frame = frame;
        this.guideStart = guideStart;
        this.guideEnd = guideEnd;
        this.iconA = iconA;
        this.iconB = iconB;
        this.iconC = iconC;
        this.row = row;
        this.title = title;
        this.viewPager = viewPager;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
