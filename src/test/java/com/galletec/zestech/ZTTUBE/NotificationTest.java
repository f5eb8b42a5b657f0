/*
 * Checks that the media notification follows the player and can drive it. After the player is
 * ready, a click on a side-list row starts MediaSessionService, and that start intent is replayed
 * into a Robolectric ServiceController. The test reads the foreground notification's title and
 * first action, then sends that action's intent back as a start command. It expects pauseVideo in
 * the WebView and the action turning to Play. A local broadcast with STATE true turns the action
 * back to Pause.
 */
package com.galletec.zestech.ZTTUBE;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.webkit.WebView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galletec.zestech.ZTTUBE.NotificationBar.MediaSessionService;
import com.galletec.zestech.ZTTUBE.utils.Utils;
import com.galletec.zestech.ZTTube.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** Job 13: the media notification follows the player, and its play/pause reaches the player. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    @Test
    public void notificationShowsTitleAndStateAndDrivesThePlayer() throws Exception {
        // Sets the advertisement limit to 0, the same setting PlayerTest uses in its tests with no
        // advertisement.
        MainActivity activity = AppHarness.started("settings/advertisement/number_replay", 0);
        WebView webView = AppHarness.playerWebView(activity);
        AppHarness.readyPlayer(webView);
        Application app = activity.getApplication();
        // Clears the services started during launch, so getNextStartedService returns the one the
        // row click starts.
        shadowOf(app).clearStartedServices();
        AppHarness.row(activity.findViewById(R.id.rvVideoList), 0).performClick();
        ServiceController<MediaSessionService> service =
                Robolectric.buildService(MediaSessionService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("Highway night synthwave", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Pause", notification.actions[0].title);

        // getSavedIntent unwraps the intent inside the action's PendingIntent; sending it as a
        // start command is what a tap on the action does.
        service.withIntent(shadowOf(notification.actions[0].actionIntent).getSavedIntent()).startCommand(0, 2);
        AppHarness.idle();
        assertEquals("javascript:pauseVideo()", shadowOf(webView).getLastLoadedUrl());
        assertEquals("Play", shadowOf(service.get()).getLastForegroundNotification().actions[0].title);

        // STATE true here turns the action back to Pause, the opposite of the Play shown after the
        // pause.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(Utils.BROADCAST_YOUTUBE_INFOR).putExtra("STATE", true));
        AppHarness.idle();
        assertEquals("Pause", shadowOf(service.get()).getLastForegroundNotification().actions[0].title);
    }
}
