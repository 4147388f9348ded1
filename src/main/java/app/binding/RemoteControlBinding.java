/*
 * Binds the remote-control page's views in one pass and provides requireView, the lookup that
 * every bind and inflate method in this package uses. bind finds each view under the given root,
 * wraps the directional pad in its own ButtonsBinding and passes everything to the constructor. A
 * lookup that finds nothing stops the whole bind with an exception, so no partly filled binding is
 * returned.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.smarttv.firesticktv.remote.R;
import com.valroto.firetvremote.utils.RemoteEditText;

public final class RemoteControlBinding implements ViewBinding {
    public final CardView btnForward;
    public final CardView btnHome;
    public final CardView btnKeyboard;
    public final CardView btnMenu;
    public final CardView btnPlay;
    public final CardView btnReturn;
    public final CardView btnRewind;
    public final CardView btnSearch;
    public final CardView btnTextInput;
    public final ButtonsBinding buttons;
    public final ConstraintLayout container;
    public final FrameLayout adsBannerContainer;
    public final FrameLayout flNative;
    public final Guideline guide;
    public final RemoteEditText input;
    public final ConstraintLayout root;
    public final LinearLayout row;

    /**
     * The nine CardView parameters run from btnForward to btnTextInput and share one type, so only
     * their position ties each to its button.
     */
    public RemoteControlBinding(ConstraintLayout root, FrameLayout adsBannerContainer, CardView btnForward, CardView btnHome, CardView btnKeyboard, CardView btnMenu, CardView btnPlay, CardView btnReturn, CardView btnRewind, CardView btnSearch, CardView btnTextInput, RemoteEditText input, FrameLayout flNative, Guideline guide, LinearLayout row, ConstraintLayout container, ButtonsBinding buttons) {
        this.root = root;
        this.adsBannerContainer = adsBannerContainer;
        this.btnForward = btnForward;
        this.btnHome = btnHome;
        this.btnKeyboard = btnKeyboard;
        this.btnMenu = btnMenu;
        this.btnPlay = btnPlay;
        this.btnReturn = btnReturn;
        this.btnRewind = btnRewind;
        this.btnSearch = btnSearch;
        this.btnTextInput = btnTextInput;
        this.input = input;
        this.flNative = flNative;
        this.guide = guide;
        this.row = row;
        this.container = container;
        this.buttons = buttons;
    }

    /**
     * Binds the remote page's views; a missing one is named in the exception.
     */
    public static RemoteControlBinding bind(View view) {
        // Several ids differ from the field names: input comes from edtKeyboard, guide from gl50
        // and row from llMedia. The remoteController view is found first and passed to
        // ButtonsBinding.bind, which searches only inside it.
        return new RemoteControlBinding((ConstraintLayout) view, requireView(view, R.id.adsBannerContainer),
                requireView(view, R.id.btnForward), requireView(view, R.id.btnHome), requireView(view, R.id.btnKeyboard),
                requireView(view, R.id.btnMenu), requireView(view, R.id.btnPlay), requireView(view, R.id.btnReturn),
                requireView(view, R.id.btnRewind), requireView(view, R.id.btnSearch), requireView(view, R.id.btnTextInput),
                requireView(view, R.id.edtKeyboard), requireView(view, R.id.flNative), requireView(view, R.id.gl50),
                requireView(view, R.id.llMedia), requireView(view, R.id.container),
                ButtonsBinding.bind(requireView(view, R.id.remoteController)));
    }

    /**
     * Package-private so the other bindings can share it. T is inferred at each call, so a found
     * view of another class throws ClassCastException at the caller, not here.
     */
    static <T extends View> T requireView(View view, int id) {
        T found = view.findViewById(id);
        if (found == null) {
            // getResourceName returns the full package:id/entry name, so an absent btnUp gives a
            // message ending in id/btnUp.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
