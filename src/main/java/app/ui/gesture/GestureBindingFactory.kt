/*
 * Builds a RemoteBinding from an inflated remote layout. It looks up each required child view by
 * its ID and passes them, with the root, to the RemoteBinding constructor. Any missing view stops
 * the build with a NullPointerException naming the resource, so a layout change fails at bind time
 * rather than as a later null. One shared instance is offered through the companion object for
 * binding delegates such as the one in SettingsFragment.
 */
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

class GestureBindingFactory : (View) -> RemoteBinding {
    /**
     * The view must be the layout root: its children are searched, and the view itself is cast to
     * ConstraintLayout, so another root type throws ClassCastException.
     */
    override fun invoke(view: View): RemoteBinding {
        val adsNativeContainerId = R.id.adsNativeContainer
        // getResourceName turns the numeric ID into its readable resource name for the message. It
        // runs only on the failure path.
        val adsNativeContainer = view.findViewById<FrameLayout>(adsNativeContainerId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(adsNativeContainerId)}")
        // The lookups below are independent of each other, so their order does not change the
        // result; only presence under each ID matters.
        val btnHomeId = R.id.btnHome
        val btnHome = view.findViewById<CardView>(btnHomeId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(btnHomeId)}")
        val btnKeyboardId = R.id.btnKeyboard
        val btnKeyboard = view.findViewById<CardView>(btnKeyboardId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(btnKeyboardId)}")
        val btnMenuId = R.id.btnMenu
        val btnMenu = view.findViewById<CardView>(btnMenuId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(btnMenuId)}")
        val btnReturnId = R.id.btnReturn
        val btnReturn = view.findViewById<CardView>(btnReturnId)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(btnReturnId)}")
        val btnTextInputId = R.id.btnTextInput
        val btnTextInput =
            view.findViewById<CardView>(btnTextInputId) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(btnTextInputId)}")
        val edtKeyboardId = R.id.edtKeyboard
        val edtKeyboard =
            view.findViewById<RemoteEditText>(edtKeyboardId) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(edtKeyboardId)}")
        // The gesture pad is later given a touch listener by SettingsFragment, so it must be
        // present even when no buttons are used.
        val gesturePadId = R.id.gesturePad
        val gesturePad =
            view.findViewById<CardView>(gesturePadId) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(gesturePadId)}")
        val gl50Id = R.id.gl50
        val gl50 = view.findViewById<Guideline>(gl50Id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(gl50Id)}")
        val linearLayout2Id = R.id.linearLayout2
        val linearLayout2 =
            view.findViewById<LinearLayout>(linearLayout2Id) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(linearLayout2Id)}")
        val linearLayout3Id = R.id.linearLayout3
        val linearLayout3 =
            view.findViewById<LinearLayout>(linearLayout3Id) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(linearLayout3Id)}")
        val tvPremiumLimitId = R.id.tvPremiumLimit
        val tvPremiumLimit =
            view.findViewById<TextView>(tvPremiumLimitId) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvPremiumLimitId)}")
        // Arguments are positional: btnKeyboard is looked up second but passed after btnReturn.
        // Any change must follow RemoteBinding's constructor order, not the lookup order above.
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
         * The factory holds no state, so one instance can be shared by all binding delegates.
         */
        val factory = GestureBindingFactory()
    }
}
