/*
 * Implements a remote-control screen that turns button taps and soft-keyboard input into key
 * events and text sent through the shared ConnectionHolder instance. Most taps go through sendKey,
 * which closes the text panel and then either sends the key after an interstitial ad or shows a
 * not-connected dialog. The text input field drives the panel: gaining focus shows the panel after
 * an ad, and hidePanel removes it again. All Rx subscriptions go into one CompositeDisposable, and
 * the delayed banner reveal uses one handler; onDestroyView clears both.
 */
package app.ui.remote

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import app.connection.ConnectionHolder
import app.connection.RemoteKey
import app.binding.RemoteControlBinding
import com.valroto.firetvremote.ui.connect.ConnectActivity
import com.valroto.firetvremote.ui.mainact.MainActivity
import app.util.AlertDialogHelper
import app.util.ReviewUtils
import app.ads.AdManager
import com.valroto.firetvremote.utils.viewBinding
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.smarttv.firesticktv.remote.R
import f.b.k.k_2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class RemoteFragment: BaseFragment(R.layout.remote_fragment){

    /**
     * Holds every send subscription so onDestroyView can cancel them, which stops callbacks such
     * as clearText from running after the view is gone.
     */
    private val disposables = CompositeDisposable()
    private val binding by viewBinding(RemoteControlBinding::bind)
    private lateinit var dialog: AlertDialogHelper
    /**
     * Posts to the main thread because its only task changes a view; hidePanel queues on it and
     * onDestroyView drains it.
     */
    private val bannerHandler = Handler(Looper.getMainLooper())

    override fun setupData() {
        // Set only here, yet sendKey and onDestroyView read dialog.dialog, so setupData must run
        // before either of them.
        dialog = AlertDialogHelper(
            context,
            getString(R.string.do_you_want_to_connect_to_fire_tv_device),
            getString(R.string.not_connected),
            getString(R.string.ok),
            ""
        )
        dialog.setListener(object : AlertDialogHelper.DialogListener {
            override fun onPositive() {
                // The connect screen opens only from the ad callback, so a tap on the positive
                // button leads first to the interstitial and then to ConnectActivity.
                AdManager.getInstance().showInterstitial {
                    startActivity(Intent(context, ConnectActivity::class.java))
                }
            }

            override fun onNegative() {
            }

        })
    }


    /**
     * Each tap first hides the panel, then triggers the context-guarded call below, and only then
     * checks the connection.
     */
    fun sendKey(key: RemoteKey) {
        hidePanel()
        context?.let { k_2.i_2.vibrate(it, 80L) }
        if (ConnectionHolder.Holder.INSTANCE.connected) {
            // The key goes out only once the interstitial callback runs; sending is done on the io
            // scheduler and the result comes back on the main thread.
            AdManager.getInstance().showInterstitial {
                disposables.add(
                    ConnectionHolder.Holder.INSTANCE.sendKeyEvent(key)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ onKeySent() }, { logError(it) })
                )
            }
        } else {
            dialog.dialog.show()
        }
    }

    private fun onKeySent() {}
    private fun logError(e: Throwable) {
        e.printStackTrace()
    }
    /**
     * Swaps the banner for the text-input button before the keyboard opens, so the keyboard and
     * the banner are not shown together.
     */
    fun showPanel(editText: EditText) {
        binding.adsBannerContainer.visibility = View.GONE
        binding.btnTextInput.visibility = View.VISIBLE
        (requireActivity() as BaseActivity).showKeyboard(editText)
    }

    private fun hidePanel() {
        hideKeyboard()
        binding.btnTextInput.visibility = View.INVISIBLE
        // The banner comes back 200 ms after hiding; for example, hidden at t=1000 ms, visible
        // again at t=1200 ms, unless onDestroyView removes the callback first.
        bannerHandler.postDelayed(
            { binding.adsBannerContainer.visibility = View.VISIBLE },
            200
        )
    }

    /**
     * Sends text only for the search IME action and only when the trimmed text is non-blank; the
     * untrimmed text is what gets sent, and the field clears only after success.
     */
    private val onKeyboardActionListener =
        OnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (textView.text.toString().trim().isNotBlank())
                    disposables.add(
                        ConnectionHolder.Holder.INSTANCE
                            .inputText(textView.text.toString())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ clearText(textView) }, { logTextError(it) })
                    )
            }
            // Returns true for every action, including non-search ones, so the editor never
            // handles them itself.
            true
        }

    private val onKeyboardKeyListener =
        View.OnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP) {
                // Sends one remote backspace per DEL key release, so each deletion in the local
                // field is mirrored on the device.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    disposables.add(
                        ConnectionHolder.Holder.INSTANCE
                            .sendKeyEvent(RemoteKey.BACK_SPACE)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ onBackspaceSent() }, { logBackspaceError(it) })
                    )
                }
            }
            // Returning false leaves the key unconsumed, so the field still deletes its own
            // character.
            false
        }

    private fun clearText(textView: TextView) {
        textView.setText("")
    }

    private fun logTextError(e: Throwable) {
        e.printStackTrace()
    }
    private fun onBackspaceSent() {}

    private fun logBackspaceError(e: Throwable) {
        e.printStackTrace()
    }
    private fun onSearchSent() {}

    private fun logSearchError(e: Throwable) {
        e.printStackTrace()
    }
    override fun onDestroyView() {
        // Cancels subscriptions and pending banner posts before super, so nothing touches the
        // binding after the view is destroyed.
        disposables.clear()
        bannerHandler.removeCallbacksAndMessages(null)
        dialog.dialog.dismiss()
        super.onDestroyView()
    }
    override fun setupListeners() {
        binding.buttons.btnDown.setOnClickListener { sendKey(RemoteKey.DOWN) }
        binding.buttons.btnUp.setOnClickListener { sendKey(RemoteKey.UP) }
        binding.buttons.btnLeft.setOnClickListener { sendKey(RemoteKey.LEFT) }
        binding.buttons.btnRight.setOnClickListener { sendKey(RemoteKey.RIGHT) }
        binding.btnReturn.setOnClickListener { sendKey(RemoteKey.BACK) }
        binding.btnHome.setOnClickListener { sendKey(RemoteKey.HOME) }
        binding.btnMenu.setOnClickListener { sendKey(RemoteKey.MENU) }
        binding.btnRewind.setOnClickListener { sendKey(RemoteKey.REWIND) }
        binding.btnPlay.setOnClickListener { sendKey(RemoteKey.PLAYPAUSE) }
        binding.btnForward.setOnClickListener { sendKey(RemoteKey.FORWARD) }
        binding.btnSearch.setOnClickListener {
            // Acts as a toggle: a focused field closes the panel; otherwise SEARCH is sent and
            // focus moves to the field, which triggers the focus listener.
            if(binding.input.isFocused){
                hidePanel()
            }
            else {
                disposables.add(
                    ConnectionHolder.Holder.INSTANCE.sendKeyEvent(RemoteKey.SEARCH)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ onSearchSent() }, { logSearchError(it) })
                )
                binding.input.requestFocus()
            }
        }
        binding.btnKeyboard.setOnClickListener {
            if(binding.input.isFocused){
                hidePanel()
            }
            else {
                // Focusing the field opens the panel through the focus listener, not directly.
                binding.input.requestFocus()
            }

        }
        // A back key from the keyboard closes the panel and sets backPressedExit on MainActivity.
        binding.input.setKeyImeChangeListener { keyCode, event ->
            if (KeyEvent.KEYCODE_BACK == event.keyCode) {
                hidePanel()
                MainActivity.backPressedExit = true
            }
        }

        binding.input.onFocusChangeListener =
            View.OnFocusChangeListener { _, isFocused ->
                if (isFocused) {
                    // Each time the field gains focus, an interstitial is requested first and the
                    // panel opens only in its callback.
                    AdManager.getInstance().showInterstitial {
                        showPanel(binding.input)
                    }
                }
            }

        binding.container.setOnClickListener {
            hidePanel()
        }
        binding.buttons.btnEnter.setOnClickListener {
            // In-app review request; the ENTER key goes through the callback
            val activity = requireActivity()
            val manager: ReviewManager = ReviewManagerFactory.create(activity)
            manager.requestReviewFlow().addOnCompleteListener {
                ReviewUtils.launchReviewFlow(manager, activity, { sendKey(RemoteKey.ENTER) }, it)
            }
            manager.requestReviewFlow().addOnFailureListener(ReviewUtils::showRatingError)
        }
        // Attached last, after all button handlers; the two listeners cover the search action and
        // deletions separately.
        binding.input.setOnEditorActionListener(onKeyboardActionListener)
        binding.input.setOnKeyListener(onKeyboardKeyListener)
    }

}
