package app.binding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Five plain View children under a LinearLayout; RemoteControlBinding holds one as buttons.
 */
public final class ButtonsBinding implements f.b0.a {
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
}
