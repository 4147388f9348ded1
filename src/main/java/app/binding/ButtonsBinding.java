/*
 * Binds the four direction controls and the enter control of a pad that RemoteControlBinding.bind
 * finds by the remoteController id and passes in.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import com.smarttv.firesticktv.remote.R;

public final class ButtonsBinding implements ViewBinding {
    public final LinearLayout root;
    public final View btnDown;
    public final View btnEnter;
    public final View btnLeft;
    public final View btnRight;
    public final View btnUp;

    public ButtonsBinding(LinearLayout root, View btnDown, View btnEnter, View btnLeft, View btnRight, View btnUp) {
        this.root = root;
        this.btnDown = btnDown;
        this.btnEnter = btnEnter;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.btnUp = btnUp;
    }

    /**
     * Binds the controller's buttons: down, enter, left, right, up.
     */
    public static ButtonsBinding bind(View view) {
        // The given view must itself be a LinearLayout or the cast throws. Each button is searched
        // among its descendants and kept as a plain View, so its concrete class does not matter.
        // An absent id throws through requireView.
        return new ButtonsBinding((LinearLayout) view, RemoteControlBinding.requireView(view, R.id.btnDown),
                RemoteControlBinding.requireView(view, R.id.btnEnter), RemoteControlBinding.requireView(view, R.id.btnLeft),
                RemoteControlBinding.requireView(view, R.id.btnRight), RemoteControlBinding.requireView(view, R.id.btnUp));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
