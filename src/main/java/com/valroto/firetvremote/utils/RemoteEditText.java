/*
 * An EditText that reports each key event to an optional listener before the input method sees it.
 */
package com.valroto.firetvremote.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class RemoteEditText extends AppCompatEditText {
    public RemoteEditText.KeyImeChangeListener keyImeListener;

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // With no listener set, the event is just passed on.
        if (this.keyImeListener != null) {
            this.keyImeListener.onKey(keyCode, event);
        }

        // Returning false never consumes the event, so the input method and the view still handle
        // it as usual.
        return false;
    }


    public void setKeyImeChangeListener(RemoteEditText.KeyImeChangeListener listener) {
        this.keyImeListener = listener;
    }

    public interface KeyImeChangeListener {
        void onKey(int keyCode,KeyEvent event);
    }

    public RemoteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
