/*
 * Used as an AlertDialogHelper listener: the positive button finishes the given activity; the
 * negative one does nothing, so the dialog merely closes.
 */
package com.valroto.firetvremote.utils;

import android.app.Activity;

import app.util.AlertDialogHelper;

/**
 * The incompatible-device dialog's listener: OK closes the activity.
 */
public final class DialogCallback implements AlertDialogHelper.DialogListener {
    public final Activity activity;

    public DialogCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        activity.finish();
    }

    @Override
    public void onNegative() {
    }
}
