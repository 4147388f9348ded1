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
    public final CardView cardA;
    public final CardView cardB;
    public final CardView cardC;
    public final CardView cardD;
    public final CardView cardE;
    public final CardView cardF;
    public final CardView cardG;
    public final CardView cardH;
    public final CardView cardI;
    public final ButtonsBinding buttons;
    public final ConstraintLayout container;
    public final FrameLayout frame;
    public final FrameLayout frame2;
    public final Guideline guide;
    public final RemoteEditText input;
    public final ConstraintLayout root;
    public final LinearLayout row;

    public RemoteControlBinding(ConstraintLayout root2, FrameLayout frame2, CardView cardA2, CardView cardB2, CardView cardC2, CardView cardD2, CardView cardE2, CardView cardF2, CardView cardG2, CardView cardH2, CardView cardI2, RemoteEditText input2, FrameLayout frame3, Guideline guide2, LinearLayout row2, ConstraintLayout container2, ButtonsBinding buttons2) {
        this.root = root2;
        this.frame = frame2;
        this.cardA = cardA2;
        this.cardB = cardB2;
        this.cardC = cardC2;
        this.cardD = cardD2;
        this.cardE = cardE2;
        this.cardF = cardF2;
        this.cardG = cardG2;
        this.cardH = cardH2;
        this.cardI = cardI2;
        this.input = input2;
        this.frame2 = frame3;
        this.guide = guide2;
        this.row = row2;
        this.container = container2;
        this.buttons = buttons2;
    }

    /**
     * Binds the remote page's views; a missing one is named in the exception.
     */
    public static RemoteControlBinding bind(View view) {
        return new RemoteControlBinding((ConstraintLayout) view, requireView(view, R.id.adsBannerContainer),
                requireView(view, R.id.btnForward), requireView(view, R.id.btnHome), requireView(view, R.id.btnKeyboard),
                requireView(view, R.id.btnMenu), requireView(view, R.id.btnPlay), requireView(view, R.id.btnReturn),
                requireView(view, R.id.btnRewind), requireView(view, R.id.btnSearch), requireView(view, R.id.btnTextInput),
                requireView(view, R.id.edtKeyboard), requireView(view, R.id.flNative), requireView(view, R.id.gl50),
                requireView(view, R.id.llMedia), requireView(view, R.id.container),
                ButtonsBinding.bind(requireView(view, R.id.remoteController)));
    }

    static <T extends View> T requireView(View view, int id) {
        T found = view.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
