/*
 * Inflates the main layout and wraps its views in a MainBinding, which also holds a
 * BottomSheetBinding2 and a DrawerBinding built from the bottom sheet and drawer subviews. Each
 * required view is looked up in a fixed order, and the nested null checks go one level deeper only
 * while every lookup so far has succeeded. The first view that is missing decides which id is
 * named in the NullPointerException. A missing view inside the bottom sheet or drawer is reported
 * through that subview's resources; every other missing view leaves the labelled block and reaches
 * the shared throw at the end. MainActivity passes an instance to a Kotlin lazy value, so invoke
 * runs when the binding is first read.
 */
package com.valroto.firetvremote.ui.mainact;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseActivity;
import app.binding.BottomSheetBinding2;
import app.binding.DrawerBinding;
import app.binding.MainBinding;
import com.valroto.firetvremote.utils.NonSwipeAbleViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.smarttv.firesticktv.remote.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Extends Lambda with arity zero and implements Function0, so an instance can be passed wherever
 * Kotlin expects a no-argument function that returns a MainBinding, such as LazyKt.lazy.
 */
public final class BindingFactory extends Lambda<MainBinding> implements Function0<MainBinding> {
    /**
     * Set only by the constructor. Its layout inflater and resources are the ones every lookup
     * below depends on.
     */
    public final BaseActivity activity;

    @Override
    public MainBinding invoke() {
        // Taking the inflater from the activity means the layout is inflated with the activity as
        // its context.
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        // With a null parent and attachToRoot false, the root comes back detached. It is only
        // added to the window when MainActivity passes it to setContentView.
        View localView = layoutInflater.inflate(R.layout.main_acitivty, null, false);
        // This is the only lookup made before the labelled block. If it fails, the else branch at
        // the bottom names bottomNav.
        BottomNavigationView bottomNavigationView = (BottomNavigationView) localView.findViewById(R.id.bottomNav);
        // Ids of the first required view that is missing, reported in the exception below
        int missingId = R.id.btnConnect;
        // Defaults to btnDrawer because a missing btnDrawer inside the drawer has no else branch
        // of its own, so this initial value is what the drawer throw reports. In the same way, a
        // missing btnConnect has no branch, so missingId keeps its initial btnConnect value. The
        // ids btnDrawer and gl15 are each searched twice: once from the drawer subview and once
        // from the whole inflated tree.
        int missingDrawerId = R.id.btnDrawer;
        // Any break out of this block skips the two inner throws and lands on the final throw,
        // which uses localView's resources and missingId.
        lookup: {
            if (bottomNavigationView != null) {
                // The three bottom sheet children below are searched only inside this subtree, not
                // in the whole layout.
                View bottomSheetView = localView.findViewById(R.id.bottomSheet);
                if (bottomSheetView != null) {
                    TextView btnDisconnect = (TextView) bottomSheetView.findViewById(R.id.btnDisconnect);
                    // Set only by the three bottom sheet failures and read only by the bottom
                    // sheet throw.
                    int missingSheetId;
                    if (btnDisconnect != null) {
                        Guideline gl60 = (Guideline) bottomSheetView.findViewById(R.id.gl60);
                        if (gl60 != null) {
                            TextView txtDeviceName = (TextView) bottomSheetView.findViewById(R.id.txtDeviceName);
                            if (txtDeviceName != null) {
                                // The cast throws ClassCastException if the bottomSheet view is
                                // not a CardView. This binding is built before any main-layout
                                // view past bottomNav is checked.
                                BottomSheetBinding2 bottomSheet = new BottomSheetBinding2((CardView) bottomSheetView, btnDisconnect, gl60, txtDeviceName);
                                // If btnConnect is null, control skips to the break after this
                                // chain with missingId still holding its initial btnConnect value.
                                CardView btnConnect = (CardView) localView.findViewById(R.id.btnConnect);
                                if (btnConnect != null) {
                                    ImageView btnDrawer = (ImageView) localView.findViewById(R.id.btnDrawer);
                                    if (btnDrawer != null) {
                                        CardView btnGesture = (CardView) localView.findViewById(R.id.btnGesture);
                                        if (btnGesture != null) {
                                            CardView btnReview = (CardView) localView.findViewById(R.id.btnReview);
                                            if (btnReview != null) {
                                                ConstraintLayout clContent = (ConstraintLayout) localView.findViewById(R.id.clContent);
                                                if (clContent != null) {
                                                    DotsIndicator dotIndicator = (DotsIndicator) localView.findViewById(R.id.dotIndicator);
                                                    if (dotIndicator != null) {
                                                        // The drawer subtree follows the same pattern as the
                                                        // bottom sheet. Its four children are checked before
                                                        // DrawerBinding is built.
                                                        View drawerView = localView.findViewById(R.id.drawer);
                                                        if (drawerView != null) {
                                                            // Same id as the main btnDrawer lookup, but scoped
                                                            // to the drawer, so it finds the drawer's own
                                                            // button.
                                                            ImageView drawerBtnDrawer = (ImageView) drawerView.findViewById(R.id.btnDrawer);
                                                            if (drawerBtnDrawer != null) {
                                                                // Same id as the gl15 looked up later from
                                                                // localView. Each search starts from a different
                                                                // root.
                                                                Guideline drawerGl15 = (Guideline) drawerView.findViewById(R.id.gl15);
                                                                if (drawerGl15 != null) {
                                                                    LinearLayout loadingContainer = (LinearLayout) drawerView.findViewById(R.id.loadingContainer);
                                                                    if (loadingContainer != null) {
                                                                        RecyclerView rvApps = (RecyclerView) drawerView.findViewById(R.id.rvApps);
                                                                        if (rvApps != null) {
                                                                            // The cast requires the drawer root to be a
                                                                            // ConstraintLayout. The binding is built only when
                                                                            // all four drawer children exist.
                                                                            DrawerBinding drawer = new DrawerBinding((ConstraintLayout) drawerView, drawerBtnDrawer, drawerGl15, loadingContainer, rvApps);
                                                                            DrawerLayout drawerLayout = (DrawerLayout) localView.findViewById(R.id.drawerLayout);
                                                                            if (drawerLayout != null) {
                                                                                FrameLayout flAdsBanner = (FrameLayout) localView.findViewById(R.id.flAdsBanner);
                                                                                if (flAdsBanner != null) {
                                                                                    Guideline gl12 = (Guideline) localView.findViewById(R.id.gl12);
                                                                                    if (gl12 != null) {
                                                                                        Guideline gl15 = (Guideline) localView.findViewById(R.id.gl15);
                                                                                        if (gl15 != null) {
                                                                                            ImageView imageGesture = (ImageView) localView.findViewById(R.id.imageGesture);
                                                                                            if (imageGesture != null) {
                                                                                                ImageView imgConnected = (ImageView) localView.findViewById(R.id.imgConnected);
                                                                                                if (imgConnected != null) {
                                                                                                    ImageView imgReview = (ImageView) localView.findViewById(R.id.imgReview);
                                                                                                    if (imgReview != null) {
                                                                                                        LinearLayout llTop = (LinearLayout) localView.findViewById(R.id.llTop);
                                                                                                        if (llTop != null) {
                                                                                                            TextView txtConnect = (TextView) localView.findViewById(R.id.txtConnect);
                                                                                                            if (txtConnect != null) {
                                                                                                                NonSwipeAbleViewPager vpRemote = (NonSwipeAbleViewPager) localView.findViewById(R.id.vpRemote);
                                                                                                                if (vpRemote != null) {
                                                                                                                    // This is the only successful exit. The root must be
                                                                                                                    // a CoordinatorLayout, or the cast throws.
                                                                                                                    return new MainBinding((CoordinatorLayout) localView, bottomNavigationView, bottomSheet, btnConnect, btnDrawer, btnGesture, btnReview, clContent, dotIndicator, drawer, drawerLayout, flAdsBanner, gl12, gl15, imageGesture, imgConnected, imgReview, llTop, txtConnect, vpRemote);
                                                                                                                }
                                                                                                                // Example: if every view except vpRemote is found,
                                                                                                                // missingId becomes vpRemote and the break reaches
                                                                                                                // the final throw. Its message appends the full
                                                                                                                // resource name that getResourceName returns, in
                                                                                                                // package:type/entry form.
                                                                                                                missingId = R.id.vpRemote;
                                                                                                                break lookup;
                                                                                                            }
                                                                                                            missingId = R.id.txtConnect;
                                                                                                            break lookup;
                                                                                                        }
                                                                                                        missingId = R.id.llTop;
                                                                                                        break lookup;
                                                                                                    }
                                                                                                    missingId = R.id.imgReview;
                                                                                                    break lookup;
                                                                                                }
                                                                                                missingId = R.id.imgConnected;
                                                                                                break lookup;
                                                                                            }
                                                                                            missingId = R.id.imageGesture;
                                                                                            break lookup;
                                                                                        }
                                                                                        missingId = R.id.gl15;
                                                                                        break lookup;
                                                                                    }
                                                                                    missingId = R.id.gl12;
                                                                                    break lookup;
                                                                                }
                                                                                missingId = R.id.flAdsBanner;
                                                                                break lookup;
                                                                            }
                                                                            missingId = R.id.drawerLayout;
                                                                            break lookup;
                                                                        }
                                                                        // Drawer failures set only missingDrawerId and fall
                                                                        // out of the nested ifs to the drawer throw, with no
                                                                        // break.
                                                                        missingDrawerId = R.id.rvApps;
                                                                    } else {
                                                                        missingDrawerId = R.id.loadingContainer;
                                                                    }
                                                                } else {
                                                                    missingDrawerId = R.id.gl15;
                                                                }
                                                            }

                                                            // This throw runs while still inside the labelled
                                                            // block, so the final throw is never reached for
                                                            // drawer failures. getResourceName throws
                                                            // Resources.NotFoundException for an id it cannot
                                                            // resolve.
                                                            String resourceName = drawerView.getResources().getResourceName(missingDrawerId);
                                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                        }
                                                        // A missing drawer view itself is reported by the
                                                        // final throw, because the drawer throw is only
                                                        // reached once the drawer exists.
                                                        missingId = R.id.drawer;
                                                    } else {
                                                        missingId = R.id.dotIndicator;
                                                    }
                                                } else {
                                                    missingId = R.id.clContent;
                                                }
                                            } else {
                                                missingId = R.id.btnReview;
                                            }
                                        } else {
                                            missingId = R.id.btnGesture;
                                        }
                                    } else {
                                        missingId = R.id.btnDrawer;
                                    }
                                }
                                // Reached either when btnConnect is null, which keeps the initial
                                // id, or after any else branch from btnDrawer down to drawer has
                                // set missingId. In both cases control goes to the final throw.
                                break lookup;
                            }
                            // Bottom sheet failures set missingSheetId and fall through to the
                            // bottom sheet throw.
                            missingSheetId = R.id.txtDeviceName;
                        } else {
                            missingSheetId = R.id.gl60;
                        }
                    } else {
                        missingSheetId = R.id.btnDisconnect;
                    }

                    // Names the missing child through the bottom sheet view's resources. Because
                    // it throws inside the block, the final throw is skipped.
                    String resourceName = bottomSheetView.getResources().getResourceName(missingSheetId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                // A missing bottom sheet view is reported by the final throw, not the bottom sheet
                // throw.
                missingId = R.id.bottomSheet;
            } else {
                missingId = R.id.bottomNav;
            }
        }

        // Shared by every failure that leaves the block through a break or reaches the bottom of
        // the block: bottomNav, bottomSheet and every main-layout view from btnConnect onward,
        // including the drawer view itself.
        String resourceName = localView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public BindingFactory(BaseActivity activity) {
        // Passes arity zero to Lambda, matching Function0.
        super(0);
        this.activity = activity;
    }
}
