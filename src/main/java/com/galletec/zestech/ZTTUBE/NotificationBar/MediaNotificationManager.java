/*
 * Creates the notification channel once in the constructor, then builds a media-style notification
 * on each call of build. Its single action is a PendingIntent that starts MediaSessionService with
 * ACTION_PLAY or ACTION_PAUSE, and the media session token links the notification to the system's
 * media controls.
 */
package com.galletec.zestech.ZTTUBE.NotificationBar;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.media.session.MediaSession;

import com.galletec.zestech.ZTTube.R;

/**
 * Builds the media notification: the video's title and one play or pause action, which goes to
 * MediaSessionService.
 */
public class MediaNotificationManager {
    /**
     * Shared with MediaSessionService's startForeground, so each rebuilt notification replaces the
     * one already shown.
     */
    public static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "zttube_media";

    private final Context context;

    public MediaNotificationManager(Context context) {
        this.context = context;
        // Creating a channel that already exists leaves it in place. Low importance means the
        // notification is posted without sound.
        context.getSystemService(NotificationManager.class).createNotificationChannel(
                new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
    }

    public Notification build(MediaSession session, String title, boolean playing) {
        // The action is the opposite of the current state: while playing it sends ACTION_PAUSE,
        // while paused ACTION_PLAY.
        Intent action = new Intent(context, MediaSessionService.class)
                .setAction(playing ? MediaSessionService.ACTION_PAUSE : MediaSessionService.ACTION_PLAY);
        // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions. The intent's
        // action is part of PendingIntent matching, so play and pause get separate entries even
        // with the same request code 0.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, action,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // The action's icon shows what tapping will do, not the current state.
        Icon icon = Icon.createWithResource(context, playing ? R.drawable.ic_baseline_pause_24 : R.drawable.ic_baseline_play_arrow_24);
        return new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_baseline_play_arrow_24)
                .setContentTitle(title)
                .addAction(new Notification.Action.Builder(icon, playing ? "Pause" : "Play", pendingIntent).build())
                .setStyle(new Notification.MediaStyle().setMediaSession(session.getSessionToken()).setShowActionsInCompactView(0))
                .build();
    }
}
