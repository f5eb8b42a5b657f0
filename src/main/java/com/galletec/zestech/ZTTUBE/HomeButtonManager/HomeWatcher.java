/*
 * Turns the system's close-system-dialogs broadcast into Home and recent-apps callbacks for one
 * listener. The receiver is live only between startWatch and stopWatch, and the listener is read
 * on each broadcast, so it can be set or changed at any time.
 */
package com.galletec.zestech.ZTTUBE.HomeButtonManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Reports the Home key ("homekey") and the recent-apps key ("recentapps") from the system's
 * close-system-dialogs broadcast.
 */
public class HomeWatcher {
    private final Context context;
    private OnHomePressedListener listener;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String reason = intent.getStringExtra("reason");
            // With no listener the broadcast is dropped.
            if (listener == null) {
                return;
            }
            if ("homekey".equals(reason)) {
                listener.onHomePressed();
            } else if ("recentapps".equals(reason)) {
                listener.onHomeLongPressed();
            }
        }
    };

    public HomeWatcher(Context context) {
        this.context = context;
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        this.listener = listener;
    }

    public void startWatch() {
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    public void stopWatch() {
        // Android throws if the receiver was not registered, so call this only after startWatch on
        // the same context.
        context.unregisterReceiver(receiver);
    }
}
