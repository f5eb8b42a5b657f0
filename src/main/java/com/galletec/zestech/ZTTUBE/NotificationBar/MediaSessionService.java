/*
 * Keeps a MediaSession and a foreground notification in step with the player. Video info arrives
 * either as the start intent or by local broadcast, and both paths go through update. Play and
 * pause commands arrive from the notification's PendingIntent or the session callback, and both go
 * through sendPlayState, which stores the state and broadcasts it. Every change ends in refresh,
 * which rewrites the session metadata, the playback state and the notification together.
 */
package com.galletec.zestech.ZTTUBE.NotificationBar;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galletec.zestech.ZTTUBE.utils.Utils;

/**
 * Foreground service behind the media notification. MainActivity starts it with TITLE and
 * DURATION (seconds) for each new video and sends STATE (true playing) by local broadcast. Play
 * and pause from the notification or the media session reach the player as the
 * "com.android.music.playstatechanged" broadcast that MainActivity listens for.
 */
public class MediaSessionService extends Service {
    public static final String ACTION_PLAY = "com.galletec.zestech.ZTTube.PLAY";
    public static final String ACTION_PAUSE = "com.galletec.zestech.ZTTube.PAUSE";

    private MediaSession mediaSession;
    private MediaNotificationManager notificationManager;
    /**
     * The title, duration and playing state persist across updates; an intent that lacks an extra
     * keeps the previous value.
     */
    private String title = "";
    private long duration;
    private boolean playing = true;

    private final BroadcastReceiver infoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            update(intent);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = new MediaNotificationManager(this);
        mediaSession = new MediaSession(this, "ZTTube");
        // System media controls, such as headset buttons or the lock screen, land here.
        mediaSession.setCallback(new MediaSession.Callback() {
            @Override
            public void onPlay() {
                sendPlayState(true);
            }

            @Override
            public void onPause() {
                sendPlayState(false);
            }
        });
        mediaSession.setActive(true);
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the service.
        LocalBroadcastManager.getInstance(this).registerReceiver(infoReceiver, new IntentFilter(Utils.BROADCAST_YOUTUBE_INFOR));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no command or info, so there is nothing to do.
        if (intent == null) {
            return START_NOT_STICKY;
        }
        // These two actions come from the notification button built by MediaNotificationManager.
        if (ACTION_PLAY.equals(intent.getAction())) {
            sendPlayState(true);
        } else if (ACTION_PAUSE.equals(intent.getAction())) {
            sendPlayState(false);
        } else {
            // Any other start is a new video, so the state resets to playing before the extras are
            // read. A STATE extra in the intent still overrides it.
            playing = true;
            update(intent);
        }
        return START_NOT_STICKY;
    }

    private void update(Intent intent) {
        // Default arguments keep the current values when STATE or DURATION is missing. hasExtra is
        // needed for TITLE because getStringExtra would return null.
        playing = intent.getBooleanExtra("STATE", playing);
        if (intent.hasExtra("TITLE")) {
            title = intent.getStringExtra("TITLE");
        }
        duration = intent.getLongExtra("DURATION", duration);
        refresh();
    }

    private void sendPlayState(boolean playing) {
        this.playing = playing;
        refresh();
        // setPackage limits delivery to this app's own receivers. The state is stored and shown
        // before the broadcast goes out.
        sendBroadcast(new Intent("com.android.music.playstatechanged").setPackage(getPackageName()).putExtra("playing", playing));
    }

    private void refresh() {
        mediaSession.setMetadata(new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, title)
                .putLong(MediaMetadata.METADATA_KEY_DURATION, duration * 1000)
                .build());
        mediaSession.setPlaybackState(new PlaybackState.Builder()
                .setActions(PlaybackState.ACTION_PLAY | PlaybackState.ACTION_PAUSE | PlaybackState.ACTION_PLAY_PAUSE)
                .setState(playing ? PlaybackState.STATE_PLAYING : PlaybackState.STATE_PAUSED, PlaybackState.PLAYBACK_POSITION_UNKNOWN, 1f)
                .build());
        // The first call makes the service foreground. Later calls replace the notification under
        // the same id.
        startForeground(MediaNotificationManager.NOTIFICATION_ID, notificationManager.build(mediaSession, title, playing));
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(infoReceiver);
        // Releases the session so it stops receiving media buttons after the service ends.
        mediaSession.release();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
