/*
 * Remote control screen with a gesture pad, Home, Menu and Back buttons, and a text field. The
 * field's search action and backspace are forwarded to the device through the shared
 * ConnectionHolder. sendRemoteKey hides the text panel, vibrates, then sends the key from an
 * interstitial callback if connected, or shows a connect dialog otherwise. Rx sends subscribe on
 * the io scheduler and observe on the main thread, and are collected in one CompositeDisposable
 * cleared when the view is destroyed. A purchase-state stream hides the status view once
 * purchased.
 */
package app.ui.gesture

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.ui.base.BaseFragment
import app.connection.ConnectionHolder
import app.connection.RemoteKey
import app.util.AlertDialogHelper
import app.ads.AdManager
import app.billing.ReviewRepository
import com.valroto.firetvremote.ui.connect.ConnectActivity
import com.valroto.firetvremote.ui.mainact.MainActivity
import com.valroto.firetvremote.utils.FragmentViewBindingDelegate
import com.smarttv.firesticktv.remote.R
import f.b.k.k_2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers

class SettingsFragment : BaseFragment(R.layout.gesture_fragment) {

    /**
     * The layout must contain every view the shared GestureBindingFactory requires, or binding
     * throws.
     */
    private val bindingDelegate = FragmentViewBindingDelegate(this, GestureBindingFactory.factory)
    private val binding by bindingDelegate
    /**
     * Cleared rather than disposed in onDestroyView, so the same container still accepts
     * subscriptions if the view is created again.
     */
    private val disposables = CompositeDisposable()
    /**
     * Assigned in setupData, which runs before setupListeners, so click handlers and onDestroyView
     * can use it.
     */
    private lateinit var dialog: AlertDialogHelper

    override fun setupListeners() {
        binding.gesturePad.setOnTouchListener(RemoteGestureListener(this, context))
        // Sets the starting status visibility; onPremiumChanged applies the same hidden or
        // visible-and-selected pattern when purchase state arrives.
        if (k_2.i_2.x0()) {
            binding.status.visibility = View.GONE
        } else {
            binding.status.visibility = View.VISIBLE
            binding.status.isSelected = true
        }
        binding.btnHome.setOnClickListener { sendRemoteKey(RemoteKey.HOME) }
        binding.btnMenu.setOnClickListener { sendRemoteKey(RemoteKey.MENU) }
        binding.btnReturn.setOnClickListener { sendRemoteKey(RemoteKey.BACK) }
        // Toggles the panel: a focused field is closed through hidePanel; otherwise requesting
        // focus triggers the focus listener below.
        binding.btnKeyboard.setOnClickListener {
            if (binding.input.isFocused) {
                hidePanel()
            } else binding.input.requestFocus()
        }
        binding.input.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // The text-input button and soft keyboard appear only once the interstitial callback runs,
                // not at the moment focus is gained.
                AdManager.getInstance().showInterstitial {
                    binding.btnTextInput.visibility = View.VISIBLE

                    // Shows the keyboard for whatever view holds focus when the callback runs. A
                    // detached fragment gives a null activity and skips it.
                    val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    val focusedView = activity?.currentFocus

                    if (focusedView != null && imm != null) {
                        imm.showSoftInput(focusedView, 0)
                    }
                }
            }
        }
        // Back from the soft keyboard closes the panel and sets MainActivity.backPressedExit.
        binding.input.setKeyImeChangeListener { _, event ->
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                hidePanel()
                MainActivity.backPressedExit = true
            }
        }
        binding.input.setOnEditorActionListener { v, actionId, event -> onSearchAction(v, actionId, event) }
        binding.input.setOnKeyListener { v, keyCode, event -> onBackspaceKey(v, keyCode, event) }
    }

    override fun setupData() {
        // Shown by sendRemoteKey when not connected; its positive button opens ConnectActivity
        // only from the interstitial callback.
        dialog = AlertDialogHelper(context, getString(R.string.do_you_want_to_connect_to_fire_tv_device), getString(R.string.not_connected),
            getString(R.string.ok), "")
        dialog.listener = object : AlertDialogHelper.DialogListener {
            override fun onPositive() {
                AdManager.getInstance().showInterstitial { startActivity(Intent(context, ConnectActivity::class.java)) }
            }

            override fun onNegative() {}
        }
        // State is delivered on the main thread so onPremiumChanged can touch views; the
        // subscription is cleared with the rest.
        disposables.add(ReviewRepository.getInstance().purchaseState.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ purchaseState: ReviewRepository.PurchaseState -> onPremiumChanged(purchaseState) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION))
        binding.adsNativeContainer.visibility = View.VISIBLE
    }

    private fun onPremiumChanged(purchaseState: ReviewRepository.PurchaseState) {
        if (purchaseState.purchased) {
            binding.status.visibility = View.GONE
        } else {
            binding.status.visibility = View.VISIBLE
            binding.status.isSelected = true
        }
    }

    /**
     * Order: hide the panel, vibrate, then either send via the interstitial callback or show the
     * connect dialog.
     */
    fun sendRemoteKey(key: RemoteKey) {
        hidePanel()
        context?.let { k_2.i_2.vibrate(it, 80L) }
        if (ConnectionHolder.Holder.INSTANCE.connected) {
            AdManager.getInstance().showInterstitial { sendKeyEvent(key) }
        } else dialog.dialog.show()
    }

    private fun sendKeyEvent(key: RemoteKey) {
        // Runs on io and reports on the main thread; failures are only printed.
        disposables.add(ConnectionHolder.Holder.INSTANCE.sendKeyEvent(key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ onSendComplete() }, { e: Throwable ->
            logSendError(e)
        } ))
    }

    private fun onSendComplete() {
    }

    private fun logSendError(e: Throwable?) {
        e!!.printStackTrace()
    }

    private fun onSearchAction(editText: TextView, action: Int, event: KeyEvent?): Boolean {
        // Every editor action is reported as handled. Example: IME_ACTION_DONE sends nothing;
        // search with "  " is blank and sends nothing; search with "abc" sends it and clears the
        // field on completion.
        return if (action != EditorInfo.IME_ACTION_SEARCH) {
            true
        } else {
            // fetch the text that needs to be sent
            val searchTerm = editText.text.toString()

            // don't send empty strings!
            if (!searchTerm.trim().isBlank()) {
                // The untrimmed text is sent; trimming only decides whether to send.
                disposables.add(inputText(editText.text.toString())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ editText.text = "" }, { e: Throwable -> logSearchError(e)
                }))
            }
            true
        }
    }

    private fun logSearchError(e: Throwable?) {
        e!!.printStackTrace()
    }

    private fun inputText(text: String): Completable {
        val holder = ConnectionHolder.Holder.INSTANCE
        // Completion or error of this Completable depends on ConnectionHolder.inputText signalling
        // the emitter.
        return Completable.create { emitter -> ConnectionHolder.inputText(text, holder, emitter) }
    }

    private fun onBackspaceKey(v: View?, code: Int, event: KeyEvent): Boolean {
        // Only key-up counts, so one press sends one backspace, not two.
        if (event.action == KeyEvent.ACTION_UP && code == KeyEvent.KEYCODE_DEL) {
            disposables.add(ConnectionHolder.Holder.INSTANCE.sendKeyEvent(RemoteKey.BACK_SPACE).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ onBackspaceComplete() }, { e: Throwable -> logKeyError(e)
            }))
        }
        // Returning false lets the field also delete the character locally.
        return false
    }

    private fun onBackspaceComplete() {}
    private fun logKeyError(e: Throwable?) {
        e!!.printStackTrace()
    }

    /**
     * Used before every key send and on back, so the text panel and keyboard close together.
     */
    fun hidePanel() {
        hideKeyboard()
        binding.btnTextInput.visibility = View.INVISIBLE
    }

    override fun onDestroyView() {
        // Subscriptions end before the dialog is dismissed and the view torn down, so no result
        // reaches a destroyed binding.
        disposables.clear()
        dialog.dialog.dismiss()
        super.onDestroyView()
    }
}
