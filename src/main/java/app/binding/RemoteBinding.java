/*
 * Holds the views of a remote layout: a gesture pad, five card buttons, a text input and a status
 * line, along with two row layouts, a guideline and a native ad container. Every view comes
 * through the constructor; nothing here looks views up.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.valroto.firetvremote.utils.RemoteEditText;

public final class RemoteBinding implements ViewBinding {
    public final CardView gesturePad;
    public final CardView btnMenu;
    public final CardView btnReturn;
    public final CardView btnTextInput;
    public final CardView btnKeyboard;
    public final CardView btnHome;
    public final FrameLayout adsNativeContainer;
    public final Guideline guide;
    /**
     * input has RemoteEditText, the same type RemoteControlBinding keeps under the same field
     * name.
     */
    public final RemoteEditText input;
    public final ConstraintLayout root;
    public final LinearLayout rowBottom;
    public final LinearLayout rowTop;
    public final TextView status;

    /**
     * The cards are passed as home, menu, return, keyboard, text input, and gesturePad comes after
     * input.
     * All are CardView, so a mix-up compiles and wires the wrong button.
     */
    public RemoteBinding(ConstraintLayout root, FrameLayout adsNativeContainer, CardView btnHome, CardView btnMenu, CardView btnReturn, CardView btnKeyboard, CardView btnTextInput, RemoteEditText input, CardView gesturePad, Guideline guide, LinearLayout rowTop, LinearLayout rowBottom, TextView status) {
        this.root = root;
        this.adsNativeContainer = adsNativeContainer;
        this.btnHome = btnHome;
        this.btnMenu = btnMenu;
        this.btnReturn = btnReturn;
        this.btnKeyboard = btnKeyboard;
        this.btnTextInput = btnTextInput;
        this.input = input;
        this.gesturePad = gesturePad;
        this.guide = guide;
        // rowTop and rowBottom are both LinearLayout and are passed next to each other, so their
        // position is all that tells them apart.
        this.rowTop = rowTop;
        this.rowBottom = rowBottom;
        this.status = status;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
