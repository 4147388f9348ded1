package app.ui.gesture

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.binding.RemoteBinding
import com.valroto.firetvremote.utils.RemoteEditText
import com.smarttv.firesticktv.remote.R

/**
 * Builds a RemoteBinding from the gesture layout. Every listed view is required, and a missing one
 * throws NullPointerException naming its resource, so a layout change fails at bind time rather
 * than later.
 */
class GestureBindingFactory : (View) -> RemoteBinding {
    override fun invoke(view: View): RemoteBinding {
        val id = R.id.adsNativeContainer
        val adsNativeContainer = view.findViewById<FrameLayout>(id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        val id2 = R.id.btnHome
        val btnHome = view.findViewById<CardView>(id2)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id2)}")
        val id3 = R.id.btnKeyboard
        val btnKeyboard = view.findViewById<CardView>(id3)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id3)}")
        val id4 = R.id.btnMenu
        val btnMenu = view.findViewById<CardView>(id4)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id4)}")
        val id5 = R.id.btnReturn
        val btnReturn = view.findViewById<CardView>(id5)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id5)}")
        val id6 = R.id.btnTextInput
        val btnTextInput =
            view.findViewById<CardView>(id6) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id6)}")
        val id7 = R.id.edtKeyboard
        val edtKeyboard =
            view.findViewById<RemoteEditText>(id7) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id7)}")
        val id8 = R.id.gesturePad
        val gesturePad =
            view.findViewById<CardView>(id8) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id8)}")
        // The guideline is looked up and required like the other views, even though it is not
        // interactive.
        val id9 = R.id.gl50
        val gl50 = view.findViewById<Guideline>(id9)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id9)}")
        val id10 = R.id.linearLayout2
        val linearLayout2 =
            view.findViewById<LinearLayout>(id10) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id10)}")
        val id11 = R.id.linearLayout3
        val linearLayout3 =
            view.findViewById<LinearLayout>(id11) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id11)}")
        val id12 = R.id.tvPremiumLimit
        val tvPremiumLimit =
            view.findViewById<TextView>(id12) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id12)}")
        // The root view itself must be a ConstraintLayout, or this cast throws ClassCastException.
        return RemoteBinding(
            view as ConstraintLayout,
            adsNativeContainer,
            btnHome,
            btnMenu,
            btnReturn,
            btnKeyboard,
            btnTextInput,
            edtKeyboard,
            gesturePad,
            gl50,
            linearLayout2,
            linearLayout3,
            tvPremiumLimit
        )
    }

    companion object {
        /**
         * The factory holds no state, so one shared instance serves every binding delegate.
         */
        val factory = GestureBindingFactory()
    }
}
