package com.galletec.zestech.ZTTUBE.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A progress dialog that the user cannot cancel, shown while data loads.
 */
public class ShowWaitingDialog {
    private final Context context;
    private ProgressDialog dialog;

    public ShowWaitingDialog(Context context) {
        this.context = context;
    }

    /** style is a ProgressDialog style: 0 is the spinner. */
    public void showDialogedit(int style, String title, String message) {
        killDialog();
        dialog = new ProgressDialog(context);
        dialog.setProgressStyle(style);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
    }

    public void killDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
