package com.galletec.zestech.ZTTUBE.utils;

import android.app.Activity;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Hides and shows the status and navigation bars. The window is read on each call, since the
 * helper is made before the activity has one.
 */
public class FullScreenHelper {
    private final Activity activity;

    public FullScreenHelper(Activity activity) {
        this.activity = activity;
    }

    private WindowInsetsControllerCompat controller() {
        return WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
    }

    public void enterFullScreen() {
        WindowInsetsControllerCompat controller = controller();
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }

    public void exitFullScreen() {
        controller().show(WindowInsetsCompat.Type.systemBars());
    }
}
