/*
 * Starts MainActivity under Robolectric as the launcher would, then checks the lists and category
 * row it fills, what it caches in SharedPreferencesManager, how newer versions in the served data
 * change it, and what the voice button and update dialog launch. The version tests launch twice:
 * first with the stored and served versions equal, then after AppHarness.standIns raises the
 * served value. The last test calls FirebaseManagement directly to see how a failed read reaches
 * its callbacks.
 */
package com.galletec.zestech.ZTTUBE;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.galletec.zestech.ZTTUBE.FirebaseManagement.FirebaseManagement;
import com.galletec.zestech.ZTTUBE.YTControl.YT_ListofPlayList;
import com.galletec.zestech.ZTTUBE.YTControl.YouTubeVideo;
import com.galletec.zestech.ZTTUBE.YTControl.keydata;
import com.galletec.zestech.ZTTUBE.utils.SharedPreferencesManager;
import com.galletec.zestech.ZTTube.R;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 1, 2, 14 and 15: the start, the category row, the voice button and the update check. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The titles the start list must show, in this order; there are six, matching the adapter and
     * cache counts checked below.
     */
    private static final List<String> MUSIC = Arrays.asList("Highway night synthwave", "City lights live concert",
            "Morning drive acoustic session", "Piano for long roads", "Morning coffee jazz", "Rainy day lo-fi beats");

    @Test
    public void startFillsTheListsWithTheMostPopularVideos() throws Exception {
        MainActivity activity = AppHarness.started();
        assertEquals(MUSIC, AppHarness.titles(activity));
        RecyclerView horizontal = activity.findViewById(R.id.see_more_video_lv);
        assertEquals(6, horizontal.getAdapter().getItemCount());
        // Both the horizontal row and the gvEndVideoList grid must hold all six videos.
        assertEquals(6, ((GridView) activity.findViewById(R.id.gvEndVideoList)).getAdapter().getCount());
        // On this row the view with id tv_createdDate holds the video's length in h:mm:ss form,
        // not a date.
        assertEquals("1:02:05", AppHarness.titlesRow(activity, 0, R.id.tv_createdDate));
        assertEquals("8800000", AppHarness.titlesRow(activity, 0, R.id.tv_views));
        assertEquals("Night Drive Radio", AppHarness.titlesRow(activity, 0, R.id.tv_video_author));
        assertEquals(Arrays.asList("Music", "Travel", "Driving mix"), AppHarness.categoryNames(activity));
        SharedPreferencesManager preferences = new SharedPreferencesManager(activity);
        // A start with an empty cache stores the six videos and the served list version 1.
        assertEquals(6, preferences.getList().size());
        assertEquals(1, preferences.getYTListVersion());
    }

    @Test
    public void startShowsTheCachedListWithoutSearching() throws Exception {
        SharedPreferencesManager preferences = new SharedPreferencesManager(RuntimeEnvironment.getApplication());
        // Only this entry is cached, and "youtube" is given null before starting, so the single
        // title shown must come from the cache; the update date must still be set.
        preferences.setList("YT_MOSTPOPULAR", Arrays.asList(new YouTubeVideo("cached00001", "Cached video", "", "01:00", "5")));
        AppHarness.standIns("youtube", null);
        MainActivity activity = AppHarness.started();
        assertEquals(Arrays.asList("Cached video"), AppHarness.titles(activity));
        assertNotNull(preferences.getYTDateUpdate());
    }

    @Test
    public void categoryRowIsReplacedOnlyByANewerListVersion() throws Exception {
        SharedPreferencesManager preferences = new SharedPreferencesManager(RuntimeEnvironment.getApplication());
        // The stored version 1 equals the version served by default, as the first test shows, so
        // the first start keeps "Stored".
        preferences.setListOfCategories(Arrays.asList(new YT_ListofPlayList("VC", "19", "Stored")));
        preferences.setYTListVersion(1);
        assertEquals(Arrays.asList("Stored"), AppHarness.categoryNames(AppHarness.started()));

        // Serving list version 2 makes the next launch replace the row with the three served
        // categories and store the list along with version 2.
        AppHarness.standIns("settings/advertisement/list_version", 2);
        MainActivity activity = AppHarness.launch(AppHarness.launcherIntent()).get();
        AppHarness.idle();
        assertEquals(Arrays.asList("Music", "Travel", "Driving mix"), AppHarness.categoryNames(activity));
        assertEquals(2, preferences.getYTListVersion());
        assertEquals(3, preferences.getListOfCategories().size());
    }

    @Test
    public void newerAdvertisementVersionStoresTheAdAndResetsReplays() throws Exception {
        SharedPreferencesManager preferences = new SharedPreferencesManager(RuntimeEnvironment.getApplication());
        // Version 1 equals the served advertisement version, so the first start leaves the replay
        // count at 2 and stores no ad.
        preferences.setAdvertisementVersion(1);
        preferences.setAdvertisementNumReplay(2);
        AppHarness.started();
        assertEquals(2, preferences.getAdvertisementNumReplay());
        assertNull(preferences.getAdvertisementVideoInfor());

        // With version 2 served, the replay count must be 0, version 2 stored and the served ad
        // kept, all checked right after launch without idle().
        AppHarness.standIns("settings/advertisement/version", 2);
        AppHarness.launch(AppHarness.launcherIntent());
        assertEquals(0, preferences.getAdvertisementNumReplay());
        assertEquals(2, preferences.getAdvertisementVersion());
        assertEquals("adVideo0001", preferences.getAdvertisementVideoInfor().getId());
    }

    @Test
    public void categoryClickLoadsItsVideos() throws Exception {
        MainActivity activity = AppHarness.started();
        RecyclerView row = activity.findViewById(R.id.video_categories_rv);
        // Row 1 is "Travel" in the order the first test checks; its three videos replace both the
        // shown list and the cached one.
        AppHarness.row(row, 1).performClick();
        // The videos arrive after the click returns, so the test waits for the list size instead
        // of reading at once.
        AppHarness.waitUntil(() -> AppHarness.titles(activity).size() == 3);
        assertEquals("Night market street food tour", AppHarness.titles(activity).get(0));
        SharedPreferencesManager preferences = new SharedPreferencesManager(activity);
        assertEquals("Night market street food tour", preferences.getList().get(0).getTitle());

        // Row 2, "Driving mix", shows five videos in this order while the cache keeps the three
        // from the Travel click.
        AppHarness.row(row, 2).performClick();
        AppHarness.waitUntil(() -> AppHarness.titles(activity).size() == 5);
        assertEquals(Arrays.asList("Highway night synthwave", "City lights live concert", "Morning drive acoustic session",
                "Coastal road trip in four days", "Highway safety tips for new drivers"), AppHarness.titles(activity));
        assertEquals("the playlist leaves the cached list alone", 3, preferences.getList().size());
    }

    @Test
    public void voiceButtonLaunchesTheAssistantOnlyWhenInstalled() throws Exception {
        MainActivity activity = AppHarness.started();
        activity.findViewById(R.id.seachvoiceimg).performClick();
        // With no assistant package installed, the click must start no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The package, its main activity and a MAIN/LAUNCHER filter are registered with
        // Robolectric's package manager, so a launch Intent for the package resolves to that
        // component.
        PackageInfo assistant = new PackageInfo();
        assistant.packageName = "ai.zalo.kiki.car";
        shadowOf(activity.getPackageManager()).installPackage(assistant);
        ComponentName main = new ComponentName("ai.zalo.kiki.car", "ai.zalo.kiki.car.MainActivity");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(main, launcher);
        activity.findViewById(R.id.seachvoiceimg).performClick();
        assertEquals(main, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void newerAppVersionAsksToUpdateAndOkOpensTheLink() throws Exception {
        MainActivity activity = AppHarness.started();
        // The served app version equals this build's 33, so no update dialog appears.
        assertNull("version 33 is this one", AppHarness.alert());

        // Serving 34 makes the next launch show the dialog; its positive button must start a VIEW
        // Intent for the served link.
        AppHarness.standIns("settings/version/app_version", 34);
        activity = AppHarness.launch(AppHarness.launcherIntent()).get();
        AppHarness.alert().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppHarness.idle();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/ZTTube-latest.apk", view.getDataString());
    }

    @Test
    public void failedFirestoreReadReportsItsError() throws Exception {
        AppHarness.standIns("keys", null);
        List<String> errors = new ArrayList<>();
        // This subclass records only key arrival and completion errors; the other callbacks do
        // nothing.
        new FirebaseManagement(RuntimeEnvironment.getApplication(), FirebaseFirestore.getInstance()) {
            public void lastestVersion(long v) { }
            public void onAdvertisementInfor(YouTubeVideo advVideo, long version, long numberReplay, long list_version) { }
            public void dataServerVersion(long android_v, long app_v) { }
            public void allZTkey(List<keydata> zTkey) { errors.add("keys arrived"); }
            public void allZTlist(List<YT_ListofPlayList> ztListYT) { }
            public void allDataComplete(String error) { errors.add(error); }
        }.getListKey();
        AppHarness.idle();
        assertEquals(Arrays.asList("NOT_FOUND: no collection keys"), errors);
    }
}
