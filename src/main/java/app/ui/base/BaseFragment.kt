/*
 * Base fragment on a given layout that runs setupData then setupListeners each time its view is
 * created, and can hide the soft keyboard.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

abstract class BaseFragment(contentLayoutId: Int) : Fragment(contentLayoutId) {

    abstract fun setupData()

    abstract fun setupListeners()

    fun hideKeyboard() {
        // Requires a BaseActivity host: when detached or under another activity this cast throws.
        val activity = activity as BaseActivity
        val keyboard = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

        keyboard?.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs again for every new view, so both methods must tolerate repeated calls.
        setupData()
        setupListeners()
    }

}
