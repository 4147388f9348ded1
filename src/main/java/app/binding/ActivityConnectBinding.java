package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Fields are final and set only in the constructor, so the binding cannot be repointed after
 * creation.
 */
public final class ActivityConnectBinding implements f.b0.a {
    public final CardView card;
    public final ConstraintLayout content;
    public final CoordinatorLayout coordinator;
    public final ConstraintLayout container;
    public final FrameLayout frame;
    public final SpinKitView loader;
    public final ConstraintLayout root;
    public final ImageView logo;
    /**
     * A nested binding for the included bottom sheet, not a view.
     */
    public final BottomSheetBinding switchCard;
    public final LinearLayout infoBar;
    public final RecyclerView list;

    /**
     * Arguments come in an order unlike the field list, and several share a type, so a swapped
     * pair still compiles.
     */
    public ActivityConnectBinding(ConstraintLayout root, FrameLayout frame, BottomSheetBinding switchCard, ConstraintLayout container, ImageView logo, CardView card, ConstraintLayout content, LinearLayout infoBar, SpinKitView loader, CoordinatorLayout coordinator, RecyclerView list) {
        this.root = root;
        this.frame = frame;
        this.switchCard = switchCard;
        this.container = container;
        this.logo = logo;
        this.card = card;
        this.content = content;
        this.infoBar = infoBar;
        this.loader = loader;
        this.coordinator = coordinator;
        this.list = list;
    }
}
