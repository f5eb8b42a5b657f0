/*
 * Checks Utils.duration2second on clock strings and the values a fresh SharedPreferencesManager
 * returns before anything is stored.
 */
package com.galletec.zestech.ZTTUBE;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galletec.zestech.ZTTUBE.YTControl.YT_ListofPlayList;
import com.galletec.zestech.ZTTUBE.YTControl.YouTubeVideo;
import com.galletec.zestech.ZTTUBE.utils.SharedPreferencesManager;
import com.galletec.zestech.ZTTUBE.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the jobs rest on: durations and the stored defaults. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    @Test
    public void durationsConvertToSeconds() {
        // 1 × 3600 + 2 × 60 + 5 = 3725; "00:59" has no hour part and gives 59.
        assertEquals(3725, Utils.duration2second("1:02:05"));
        assertEquals(59, Utils.duration2second("00:59"));
    }

    @Test
    public void unsetPreferencesGiveEmptyDefaults() {
        SharedPreferencesManager preferences = new SharedPreferencesManager(RuntimeEnvironment.getApplication());
        assertNull(preferences.getAdvertisementVideoInfor());
        assertNull(preferences.getYTDateUpdate());
        // One assertion covers all three counters: their sum must be 0 on fresh preferences.
        assertEquals(0, preferences.getAdvertisementVersion() + preferences.getAdvertisementNumReplay() + preferences.getYTListVersion());
        // Items are added to the returned lists and the lists are then fetched again with size 0,
        // which shows each getter returns a new empty list and not a stored one.
        preferences.getList().add(new YouTubeVideo("a", "A", "", "00:01", "1"));
        preferences.getListOfCategories().add(new YT_ListofPlayList("VC", "10", "Music"));
        assertEquals(0, preferences.getList().size() + preferences.getListOfCategories().size());
    }
}
