package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import com.smarttv.firesticktv.remote.R;

/**
 * Five plain View children under a LinearLayout; RemoteControlBinding holds one as buttons.
 */
public final class ButtonsBinding implements ViewBinding {
    public final LinearLayout root;
    public final View viewA;
    public final View viewB;
    public final View viewC;
    public final View viewD;
    public final View viewE;

    public ButtonsBinding(LinearLayout root, View viewA, View viewB, View viewC, View viewD, View viewE) {
        this.root = root;
        this.viewA = viewA;
        this.viewB = viewB;
        this.viewC = viewC;
        this.viewD = viewD;
        this.viewE = viewE;
    }

    /**
     * Binds the controller's buttons: down, enter, left, right, up.
     */
    public static ButtonsBinding bind(View view) {
        return new ButtonsBinding((LinearLayout) view, RemoteControlBinding.requireView(view, R.id.btnDown),
                RemoteControlBinding.requireView(view, R.id.btnEnter), RemoteControlBinding.requireView(view, R.id.btnLeft),
                RemoteControlBinding.requireView(view, R.id.btnRight), RemoteControlBinding.requireView(view, R.id.btnUp));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
