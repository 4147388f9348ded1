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
    public final CardView cardBack;
    public final CardView cardDown;
    public final CardView cardLeft;
    public final CardView cardOk;
    public final CardView cardRight;
    public final CardView cardUp;
    public final FrameLayout frame;
    public final Guideline guide;
    public final RemoteEditText input;
    public final ConstraintLayout root;
    public final LinearLayout rowBottom;
    public final LinearLayout rowTop;
    public final TextView status;

    /**
     * The direction cards are passed as up, down, left, right, ok, and cardBack comes after input.
     * All are CardView, so a mix-up compiles and wires the wrong button.
     */
    public RemoteBinding(ConstraintLayout root, FrameLayout frame, CardView cardUp, CardView cardDown, CardView cardLeft, CardView cardRight, CardView cardOk, RemoteEditText input, CardView cardBack, Guideline guide, LinearLayout rowTop, LinearLayout rowBottom, TextView status) {
        this.root = root;
        this.frame = frame;
        this.cardUp = cardUp;
        this.cardDown = cardDown;
        this.cardLeft = cardLeft;
        this.cardRight = cardRight;
        this.cardOk = cardOk;
        this.input = input;
        this.cardBack = cardBack;
        this.guide = guide;
        this.rowTop = rowTop;
        this.rowBottom = rowBottom;
        this.status = status;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
