package com.galletec.zestech.ZTTUBE;

import android.view.View;

import com.galletec.zestech.ZTTube.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): MainActivity launched as the launcher launches it, under Robolectric, with
 * the stand-ins of stubs/ and the player page played through its bridge; prints the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity activity = AppHarness.started();
        AppHarness.readyPlayer(AppHarness.playerWebView(activity));
        System.out.println("Categories: " + AppHarness.categoryNames(activity));
        System.out.println("Videos:");
        for (String title : AppHarness.titles(activity)) {
            System.out.println("  " + title);
        }
        int[] controls = {R.id.searchBox, R.id.seachvoiceimg, R.id.youtube_player_view, R.id.initilize_overlay,
                R.id.pause_video_button, R.id.skip_advertisement, R.id.enter_pip, R.id.youtube_controller, R.id.gvEndVideoList};
        for (int id : controls) {
            int visibility = activity.findViewById(id).getVisibility();
            System.out.println(activity.getResources().getResourceEntryName(id) + ": "
                    + (visibility == View.VISIBLE ? "visible" : visibility == View.INVISIBLE ? "invisible" : "gone"));
        }
    }
}
