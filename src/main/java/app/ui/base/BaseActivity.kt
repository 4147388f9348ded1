/*
 * Base activity that runs setupViews then setupListeners once in onCreate, calls onShown on every
 * start, and offers a helper to open the soft keyboard.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {

    abstract fun setupViews()

    abstract fun setupListeners()

    abstract fun onShown()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views are set up before listeners, so listeners can rely on them.
        setupViews()
        setupListeners()
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, including returns from the background, not only the first.
        onShown()
    }

    fun showKeyboard(view: View) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is requested only if the view actually took focus.
        if (view.requestFocus()) {
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

}
