/*
 * Turns the connect screen's layout into typed view references. inflate builds the view tree,
 * looks up each required view by id and passes them to the constructor, which keeps them in final
 * fields. The switch card is bound first into its own BottomSheetBinding, and that card's views
 * are searched only inside it. Each lookup goes through RemoteControlBinding.requireView, so one
 * absent id stops the whole binding with an exception.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.smarttv.firesticktv.remote.R;

public final class ActivityConnectBinding implements ViewBinding {
    public final CardView cvDevices;
    public final ConstraintLayout content;
    public final CoordinatorLayout coordinator;
    public final ConstraintLayout container;
    public final FrameLayout adsBannerContainer;
    public final SpinKitView loader;
    public final ConstraintLayout root;
    public final ImageView logo;
    public final BottomSheetBinding switchCard;
    public final LinearLayout infoBar;
    public final RecyclerView rvDevices;

    /**
     * The arguments come in a different order from the fields, and content and container share
     * root's type, so swapping any of those three still compiles.
     */
    public ActivityConnectBinding(ConstraintLayout root, FrameLayout adsBannerContainer, BottomSheetBinding switchCard, ConstraintLayout container, ImageView logo, CardView cvDevices, ConstraintLayout content, LinearLayout infoBar, SpinKitView loader, CoordinatorLayout coordinator, RecyclerView rvDevices) {
        this.root = root;
        this.adsBannerContainer = adsBannerContainer;
        this.switchCard = switchCard;
        this.container = container;
        this.logo = logo;
        this.cvDevices = cvDevices;
        this.content = content;
        this.infoBar = infoBar;
        this.loader = loader;
        this.coordinator = coordinator;
        this.rvDevices = rvDevices;
    }

    /**
     * Inflates the connect screen and binds its views; a missing one is named in the exception.
     */
    public static ActivityConnectBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflater returns the layout's own root
        // view without adding it to any view group.
        View view = inflater.inflate(R.layout.activity_connect, null, false);
        // The card has to be found before its children, because the four lookups below search only
        // within it.
        View sheet = RemoteControlBinding.requireView(view, R.id.switchCard);
        BottomSheetBinding switchCard = new BottomSheetBinding((CardView) sheet, RemoteControlBinding.requireView(sheet, R.id.txtAutoConnect),
                RemoteControlBinding.requireView(sheet, R.id.glSwitch), RemoteControlBinding.requireView(sheet, R.id.switchButton),
                RemoteControlBinding.requireView(sheet, R.id.txtAutoConnectInfo));
        // Field names differ from ids here: container comes from clContainer, content from
        // clContent and logo from imgLogo. Each requireView result is cast to the parameter's
        // type, so an id on a view of another class throws ClassCastException.
        return new ActivityConnectBinding((ConstraintLayout) view, RemoteControlBinding.requireView(view, R.id.adsBannerContainer), switchCard,
                RemoteControlBinding.requireView(view, R.id.clContainer), RemoteControlBinding.requireView(view, R.id.imgLogo),
                RemoteControlBinding.requireView(view, R.id.cvDevices), RemoteControlBinding.requireView(view, R.id.clContent),
                RemoteControlBinding.requireView(view, R.id.infoBar), RemoteControlBinding.requireView(view, R.id.loader),
                RemoteControlBinding.requireView(view, R.id.coordinator), RemoteControlBinding.requireView(view, R.id.rvDevices));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
