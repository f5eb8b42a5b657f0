/*
 * Drives MainActivity's player through its WebView and YouTubePlayerBridge, on the data prepared
 * by AppHarness. ready sets all three fields and every test calls it first. Input goes in as row
 * clicks, view clicks, bridge events or broadcasts. Results are read as the last javascript: URL
 * the WebView loaded, view visibility, guideline percents and started services. Each input is
 * followed by a main-looper idle, so posted work has run before any assertion.
 */
package com.galletec.zestech.ZTTUBE;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galletec.zestech.ZTTUBE.NotificationBar.MediaSessionService;
import com.galletec.zestech.ZTTUBE.utils.SharedPreferencesManager;
import com.galletec.zestech.ZTTUBE.utils.Utils;
import com.galletec.zestech.ZTTube.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Jobs 5 to 12: play, advertisement, end of video, pause, full screen, picture-in-picture, deep link, quality. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * Set by ready; the picture-in-picture test calls ready twice, and the second call replaces
     * all three fields.
     */
    private MainActivity activity;
    private WebView webView;
    private YouTubePlayerBridge bridge;

    /** The started app with its player ready; numberReplay is the server's advertisement limit. */
    private void ready(long numberReplay) throws Exception {
        activity = AppHarness.started("settings/advertisement/number_replay", numberReplay);
        webView = AppHarness.playerWebView(activity);
        bridge = AppHarness.readyPlayer(webView);
    }

    /** The player's last JavaScript call, once the main thread has posted it. */
    private String lastCall() {
        // Idles first because player calls reach the WebView through posted work; String.valueOf
        // turns a null URL into "null", so contains and equals do not throw.
        AppHarness.idle();
        return String.valueOf(shadowOf(webView).getLastLoadedUrl());
    }

    private void clickSideRow(int position) {
        AppHarness.row(activity.findViewById(R.id.rvVideoList), position).performClick();
        AppHarness.idle();
    }

    private void state(String state) {
        bridge.sendStateChange(state);
        AppHarness.idle();
    }

    private float guide(int id) {
        // Reads guidePercent from the Guideline's ConstraintLayout params, the value the
        // full-screen and picture-in-picture layouts change.
        return ((ConstraintLayout.LayoutParams) activity.findViewById(id).getLayoutParams()).guidePercent;
    }

    @Test
    public void clickedVideoLoadsAndStartsTheNotification() throws Exception {
        ready(0);
        // Clears the services started during launch, so the next started service is the one the
        // click starts.
        shadowOf(activity.getApplication()).clearStartedServices();
        clickSideRow(1);
        // Side row 1 loads mus00000004 starting at 0.0 seconds, and the initialize overlay is
        // hidden after the load.
        assertEquals("javascript:loadVideo('mus00000004',0.0)", lastCall());
        assertEquals(View.GONE, activity.findViewById(R.id.initilize_overlay).getVisibility());
        Intent service = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(MediaSessionService.class.getName(), service.getComponent().getClassName());
        assertEquals("City lights live concert", service.getStringExtra("TITLE"));
        // DURATION is a long in seconds; 150 is, for example, "02:30" as read by
        // Utils.duration2second (2 × 60 + 30).
        assertEquals(150, service.getLongExtra("DURATION", 0));

        // A row in the see-more list, position 2, loads a video the same way a side-list row does.
        AppHarness.row(activity.findViewById(R.id.see_more_video_lv), 2).performClick();
        AppHarness.idle();
        assertEquals("javascript:loadVideo('mus00000001',0.0)", lastCall());
    }

    @Test
    public void advertisementPlaysFirstAndCanBeSkippedAfterFiveSeconds() throws Exception {
        ready(3);
        SharedPreferencesManager preferences = new SharedPreferencesManager(activity);
        // With a limit of 3, row 2 is clicked up to 40 times until the advertisement id loads; the
        // assertion below fails if it never does.
        for (int i = 0; i < 40 && !lastCall().contains("adVideo0001"); i++) {
            clickSideRow(2);
        }
        assertEquals("javascript:loadVideo('adVideo0001',0.0)", lastCall());
        // One advertisement shown, so the stored count is 1, below the limit of 3.
        assertEquals(1, preferences.getAdvertisementNumReplay());
        View skip = activity.findViewById(R.id.skip_advertisement);
        // Current times of 4 and 6 seconds fall on either side of the five-second point: skip
        // stays hidden at 4 and shows at 6.
        bridge.sendVideoCurrentTime("4");
        AppHarness.idle();
        assertEquals(View.GONE, skip.getVisibility());
        bridge.sendVideoCurrentTime("6");
        AppHarness.idle();
        assertEquals(View.VISIBLE, skip.getVisibility());
        skip.performClick();
        // Skipping loads mus00000001, the video whose click brought up the advertisement.
        assertEquals("javascript:loadVideo('mus00000001',0.0)", lastCall());

        // Clicks row 3 until the advertisement loads again; ENDED then plays row 3's video,
        // mus00000003, instead of leaving the advertisement on screen.
        while (!lastCall().contains("adVideo0001")) {
            clickSideRow(3);
        }
        state("ENDED");
        assertEquals("the ad's end plays the chosen video", "javascript:loadVideo('mus00000003',0.0)", lastCall());
    }

    @Test
    public void noAdvertisementOnceTheReplayLimitIsReached() throws Exception {
        ready(3);
        // The stored count is set equal to the limit of 3, so none of the 20 clicks over rows 0 to
        // 5 may load the advertisement.
        new SharedPreferencesManager(activity).setAdvertisementNumReplay(3);
        for (int i = 0; i < 20; i++) {
            clickSideRow(i % 6);
            assertFalse(lastCall().contains("adVideo0001"));
        }
    }

    @Test
    public void failedVideoIsReloadedOnce() throws Exception {
        ready(0);
        clickSideRow(0);
        // Error 150 reloads the current video once. After the WebView is moved to about:blank, a
        // second error 150 loads nothing, so about:blank stays the last URL.
        bridge.sendError("150");
        assertEquals("javascript:loadVideo('mus00000002',0.0)", lastCall());
        webView.loadUrl("about:blank");
        bridge.sendError("150");
        assertEquals("about:blank", lastCall());
    }

    @Test
    public void endedVideoShowsTheGridAndPlaysOneOfTheList() throws Exception {
        ready(0);
        clickSideRow(0);
        state("PLAYING");
        assertEquals(View.GONE, activity.findViewById(R.id.gvEndVideoList).getVisibility());
        // ENDED shows the end-of-video grid and loads one video; the pattern accepts mus00000001
        // to mus00000006.
        state("ENDED");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gvEndVideoList).getVisibility());
        assertTrue(lastCall().matches("javascript:loadVideo\\('mus0000000[1-6]',0.0\\)"));
        // A later PAUSED leaves the player controller visible.
        state("PAUSED");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.youtube_controller).getVisibility());
    }

    @Test
    public void tapShowsThePauseButtonWhichPausesAndPlays() throws Exception {
        ready(0);
        List<Boolean> states = new ArrayList<>();
        // Collects the STATE extra of every BROADCAST_YOUTUBE_INFOR broadcast; pause then play
        // should give false, then true.
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                states.add(intent.getBooleanExtra("STATE", true));
            }
        }, new IntentFilter(Utils.BROADCAST_YOUTUBE_INFOR));
        View pause = activity.findViewById(R.id.pause_video_button);
        // One tap; advancing the looper clock by 250 ms lets its delayed handling run, and the
        // pause button shows.
        activity.findViewById(R.id.btn_youtube_controller).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals(View.VISIBLE, pause.getVisibility());
        pause.performClick();
        assertEquals("javascript:pauseVideo()", lastCall());
        // After 10 s on the looper clock the button is INVISIBLE, but it still takes the next
        // click, which plays the video.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.INVISIBLE, pause.getVisibility());
        pause.performClick();
        assertEquals("javascript:playVideo()", lastCall());
        AppHarness.idle();
        assertEquals(List.of(false, true), states);
    }

    private void doubleTap() {
        View control = activity.findViewById(R.id.btn_youtube_controller);
        // Two clicks before the 250 ms advance count as a double tap.
        control.performClick();
        control.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    @Test
    public void doubleTapSwitchesFullScreenGuidelines() throws Exception {
        ready(0);
        // The first double tap enters full screen: the side bar and search bar guides go to 0, the
        // pause guide goes to 0.45 and the pause button is hidden. The second double tap brings
        // back 0.3, 0.7 and 0.6.
        doubleTap();
        assertEquals(0f, guide(R.id.side_bar_end2), 0f);
        assertEquals(0f, guide(R.id.search_bar_end2), 0f);
        assertEquals(0.45f, guide(R.id.gl_btn_pause_start), 0f);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.pause_video_button).getVisibility());
        doubleTap();
        assertEquals(0.3f, guide(R.id.side_bar_end2), 0f);
        assertEquals(0.7f, guide(R.id.gl_bottom), 0f);
        assertEquals(0.6f, guide(R.id.gl_btn_pause_start), 0f);
    }

    @Test
    public void pictureInPictureFromTheButtonAndFromHomeWhilePlaying() throws Exception {
        ready(0);
        // Reports the picture-in-picture feature as present, so the activity can enter that mode.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        // A home-key broadcast (ACTION_CLOSE_SYSTEM_DIALOGS with reason "homekey") does nothing
        // while no video plays, and enters picture-in-picture once the state is PLAYING.
        activity.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        AppHarness.idle();
        assertFalse("not playing", activity.isInPictureInPictureMode());
        clickSideRow(0);
        state("PLAYING");
        activity.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        AppHarness.idle();
        assertTrue(activity.isInPictureInPictureMode());

        // Called directly to check the layout: entering sets the side bar guide to 0 and sends
        // toggleFullscreen, and leaving restores 0.3.
        activity.onPictureInPictureModeChanged(true, new Configuration());
        assertEquals(0f, guide(R.id.side_bar_end2), 0f);
        assertEquals("javascript:toggleFullscreen()", lastCall());
        activity.onPictureInPictureModeChanged(false, new Configuration());
        assertEquals(0.3f, guide(R.id.side_bar_end2), 0f);

        // A fresh start; the enter_pip button enters picture-in-picture without any PLAYING state.
        ready(0);
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        activity.findViewById(R.id.enter_pip).performClick();
        assertTrue(activity.isInPictureInPictureMode());
    }

    @Test
    public void deepLinkPlaysOnceReadyAtLaunchAndAsNewIntent() throws Exception {
        // Uses launch instead of started, so the first list is not awaited; the v parameter of the
        // link is loaded only after the player reports ready.
        AppHarness.standIns("settings/advertisement/number_replay", 0);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=trv00000002"));
        ActivityController<MainActivity> controller = AppHarness.launch(link);
        webView = AppHarness.playerWebView(controller.get());
        assertNotEquals("javascript:loadVideo('trv00000002',0.0)", shadowOf(webView).getLastLoadedUrl());
        AppHarness.readyPlayer(webView);
        assertEquals("javascript:loadVideo('trv00000002',0.0)", lastCall());

        // newIntent with another watch link loads its id at once, because the player is already
        // ready.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=spt00000002")));
        assertEquals("javascript:loadVideo('spt00000002',0.0)", lastCall());
        // A link with only a list parameter and no v leaves the last call unchanged.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?list=PLdrivingmix")));
        assertEquals("no video id, nothing loads", "javascript:loadVideo('spt00000002',0.0)", lastCall());
    }

    @Test
    public void qualityAboveHd720PausesAndAsks() throws Exception {
        ready(0);
        clickSideRow(0);
        // Video id and time 42.5 are reported first, so declining the higher quality can reload
        // the same video at that point.
        bridge.sendVideoId("mus00000002");
        bridge.sendVideoCurrentTime("42.5");
        // hd720 raises no alert. hd1080 pauses and asks; the positive button plays again, and the
        // negative button reloads mus00000002 at 42.5.
        bridge.sendPlaybackQualityChange("hd720");
        AppHarness.idle();
        assertEquals(null, AppHarness.alert());
        bridge.sendPlaybackQualityChange("hd1080");
        AppHarness.idle();
        assertEquals("javascript:pauseVideo()", lastCall());
        AppHarness.alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHarness.idle();
        assertEquals("javascript:playVideo()", lastCall());

        bridge.sendPlaybackQualityChange("hd1080");
        AppHarness.idle();
        AppHarness.alert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHarness.idle();
        assertEquals("javascript:loadVideo('mus00000002',42.5)", lastCall());
    }
}
