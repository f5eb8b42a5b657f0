/*
 * Shows an alert built from string resource ids. okPress runs on the OK button and cancelPress
 * runs when the dialog is cancelled, such as with the back key. Subclasses supply both.
 */
package com.galletec.zestech.ZTTUBE.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * An alert with an OK button; the caller says what OK and cancelling do.
 */
public abstract class ShowAlertDialog {
    private final Context context;

    public ShowAlertDialog(Context context) {
        this.context = context;
    }

    public abstract void cancelPress();

    public abstract void okPress();

    public void showDialogwithOKbutton(int titleRes, int messageRes) {
        new AlertDialog.Builder(context)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> okPress())
                .setOnCancelListener(dialog -> cancelPress())
                .show();
    }
}
