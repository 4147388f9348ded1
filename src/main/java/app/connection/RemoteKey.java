package app.connection;

import android.view.KeyEvent;

/**
 * Remote keys; value is the whole shell command that presses the key on the TV.
 */
public enum RemoteKey {
    UP(KeyEvent.KEYCODE_DPAD_UP),
    DOWN(KeyEvent.KEYCODE_DPAD_DOWN),
    LEFT(KeyEvent.KEYCODE_DPAD_LEFT),
    RIGHT(KeyEvent.KEYCODE_DPAD_RIGHT),
    ENTER(KeyEvent.KEYCODE_DPAD_CENTER),
    BACK(KeyEvent.KEYCODE_BACK),
    HOME(KeyEvent.KEYCODE_HOME),
    MENU(KeyEvent.KEYCODE_MENU),
    REWIND(KeyEvent.KEYCODE_MEDIA_REWIND),
    PLAYPAUSE(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE),
    FORWARD(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD),
    SEARCH(KeyEvent.KEYCODE_SEARCH),
    BACK_SPACE(KeyEvent.KEYCODE_DEL);

    /**
     * Sent to the TV as is, so each key carries its full shell command.
     */
    public final String value;

    RemoteKey(int keyCode) {
        // For example, UP becomes "input keyevent 19", the platform's DPAD_UP code.
        this.value = "input keyevent " + keyCode;
    }
}
