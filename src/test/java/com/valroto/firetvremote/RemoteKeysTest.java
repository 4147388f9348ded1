/*
 * Robolectric tests that MainActivity's remote page (fragment 0) and gesture page (fragment 1)
 * turn clicks, swipes and typed text into shell commands for the TV, that a key press vibrates,
 * and that a key sent while disconnected asks to connect instead. connect(), startMain(), waitFor,
 * waitForCommand, tv and holder come from AppTestBase, and tv.commands holds the commands sent.
 */
package com.valroto.firetvremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;

import com.smarttv.firesticktv.remote.R;
import com.valroto.firetvremote.ui.connect.ConnectActivity;
import com.valroto.firetvremote.ui.mainact.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Both pages' keys and text reach the TV, or ask to connect first. */
public class RemoteKeysTest extends AppTestBase {

    @Test
    public void remoteButtonsSendTheirKeys() {
        connect();
        View page = startMain().fragments.get(0).requireView();
        int[] buttons = {R.id.btnUp, R.id.btnDown, R.id.btnLeft, R.id.btnRight, R.id.btnReturn, R.id.btnHome,
                R.id.btnMenu, R.id.btnRewind, R.id.btnPlay, R.id.btnForward, R.id.btnSearch, R.id.btnEnter};
        // Android key codes in the same order as the buttons: 19 to 22 are the D-pad up, down,
        // left and right, 4 back, 3 home, 82 menu, 89 rewind, 85 play/pause, 90 fast forward, 84
        // search and 23 centre.
        int[] codes = {19, 20, 21, 22, 4, 3, 82, 89, 85, 90, 84, 23};
        // All the clicks come first, and then each expected command is awaited in turn.
        for (int button : buttons) page.findViewById(button).performClick();
        for (int code : codes) waitForCommand("shell:input keyevent " + code);
    }

    @Test
    public void keyPressVibrates() {
        connect();
        startMain().fragments.get(0).requireView().findViewById(R.id.btnHome).performClick();
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // A single press asks the vibrator for 80 ms.
        assertEquals(80L, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void typedTextArrivesQuotedAndBackspaceSendsDelOnBothPages() {
        connect();
        MainActivity main = startMain();
        for (int page = 0; page < 2; page++) {
            View view = main.fragments.get(page).requireView();
            view.findViewById(R.id.btnKeyboard).performClick();
            EditText input = view.findViewById(R.id.edtKeyboard);
            assertTrue(input.isFocused());
            // btnTextInput's visibility is polled with waitFor rather than asserted at once.
            waitFor(() -> view.findViewById(R.id.btnTextInput).getVisibility() == View.VISIBLE);
            input.setText("it's ok");
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // The text is sent single-quoted for the shell. The apostrophe becomes '\'' (close the
            // quote, an escaped quote, reopen) and the space becomes %s, so it's ok gives
            // 'it'\''s%sok'.
            waitForCommand("shell:input text 'it'\\''s%sok'");
            // The field is emptied after a send.
            waitFor(() -> input.getText().length() == 0);
            // Only a key-up of DEL is dispatched, and that alone yields keyevent 67.
            input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            waitForCommand("shell:input keyevent 67");
            // Clearing the log lets the second page prove that its own commands are sent.
            tv.commands.clear();
        }
    }

    @Test
    public void blankTextSendsNothingAndStays() {
        connect();
        EditText input = startMain().fragments.get(0).requireView().findViewById(R.id.edtKeyboard);
        input.setText("   ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        waitForCommand("shell:input keyevent 67");
        // Only the DEL command arrived: text made only of whitespace is not sent, and the field
        // keeps it.
        assertEquals(1, tv.commands.size());
        assertEquals("   ", input.getText().toString());
    }

    @Test
    public void gesturePadSwipesAndTapsAndItsButtonsSendKeys() {
        connect();
        View page = startMain().fragments.get(1).requireView();
        View pad = page.findViewById(R.id.gesturePad);
        // Each of the first four swipes moves 300 px along one axis with a small drift on the
        // other, giving right 22, down 20, left 21 and up 19. The fifth moves one pixel and counts
        // as a tap, 23.
        swipe(pad, 100, 100, 400, 120);
        swipe(pad, 100, 100, 80, 400);
        swipe(pad, 400, 100, 100, 100);
        swipe(pad, 100, 400, 100, 100);
        swipe(pad, 200, 200, 201, 201);
        page.findViewById(R.id.btnHome).performClick();
        page.findViewById(R.id.btnMenu).performClick();
        page.findViewById(R.id.btnReturn).performClick();
        // The expected codes follow the order of the gestures, then home 3, menu 82 and back 4.
        for (int code : new int[]{22, 20, 21, 19, 23, 3, 82, 4}) waitForCommand("shell:input keyevent " + code);
        page.findViewById(R.id.btnKeyboard).performClick();
        assertTrue(page.findViewById(R.id.edtKeyboard).isFocused());
    }

    @Test
    public void keyWhileNotConnectedOpensTheConnectDialogOnBothPages() {
        MainActivity main = startMain();
        for (int page = 0; page < 2; page++) {
            main.fragments.get(page).requireView().findViewById(R.id.btnHome).performClick();
            // With no connection, the click shows an AlertDialog instead of sending.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling the main looper runs whatever the positive button posted, before the started
            // activity is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(ConnectActivity.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
        assertFalse(holder.connected);
        assertTrue(tv.commands.isEmpty());
    }

    @Test
    public void leavingTheRemotePageJustAfterAKeyLeavesNoTaskOnItsView() {
        // Without connect(), the click takes the not-connected path.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().fragments.get(0).requireView().findViewById(R.id.btnHome).performClick();
        main.pause().stop().destroy();
        // There is no assertion: the test passes if running the tasks due within 200 ms after the
        // destroy throws nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /**
     * A swipe is only a down at time 0 and an up 50 ms later, with no move events between them, so
     * the pad sees just the two end points.
     */
    static void swipe(View pad, float fromX, float fromY, float toX, float toY) {
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, toX, toY, 0));
    }
}
