/*
 * Checks two RecyclerView adapters on their own, outside the activity. Each adapter goes into a
 * fresh RecyclerView with a vertical LinearLayoutManager. Rows are bound through AppHarness.row
 * and clicked as real views. The thumbnail test collects clicked videos through the adapter's
 * callback. The category test reads each button's text, selection state and text color before and
 * after a click moves the selection.
 */
package com.galletec.zestech.ZTTUBE;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galletec.zestech.ZTTUBE.YTControl.YouTubeVideo;
import com.galletec.zestech.ZTTUBE.listVideMoreVideos.ListViewAdapter;
import com.galletec.zestech.ZTTUBE.recycleViewCategories.CategorySource;
import com.galletec.zestech.ZTTUBE.recycleViewCategories.RvAdapter;
import com.galletec.zestech.ZTTube.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 16 and 17: the thumbnail list and the category buttons, in a caller's RecyclerView. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * A Robolectric application context; each test builds its own views and adapters from it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Without a layout manager the RecyclerView lays out no children, so AppHarness.row would find
     * no view holder and fail with a null.
     */
    private RecyclerView list(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        return list;
    }

    @Test
    public void thumbnailListBindsRowsAndReportsTheClickedVideo() {
        // Two videos, so a click on row 1 can only match if the callback gets that row's own video
        // and not the first one.
        List<YouTubeVideo> videos = Arrays.asList(new YouTubeVideo("a", "A", "", "01:00", "1"), new YouTubeVideo("b", "B", "", "02:00", "2"));
        List<YouTubeVideo> clicked = new ArrayList<>();
        RecyclerView list = list(new ListViewAdapter(context, videos, clicked::add));
        assertEquals(2, list.getAdapter().getItemCount());
        // The click goes to the thumbnail image inside the row, so the adapter must put its click
        // handling on that view, not only on the row.
        AppHarness.row(list, 1).findViewById(R.id.img_video_thumbnail).performClick();
        assertEquals(Arrays.asList(videos.get(1)), clicked);
    }

    @Test
    public void categoryButtonsShowNamesAndMarkTheSelectedOne() {
        // The first category starts selected with black text and the rest use white; a click moves
        // both the selection and the black text to the clicked button.
        RvAdapter adapter = new RvAdapter(context, new ArrayList<>(Arrays.asList(new CategorySource("Music"), new CategorySource("News"))));
        RecyclerView list = list(adapter);
        Button first = (Button) AppHarness.row(list, 0);
        Button second = (Button) AppHarness.row(list, 1);
        assertEquals("News", second.getText().toString());
        assertTrue(first.isSelected());
        assertEquals(Color.BLACK, first.getCurrentTextColor());
        assertEquals(Color.WHITE, second.getCurrentTextColor());
        second.performClick();
        assertTrue(second.isSelected());
        // Rows are fetched again after the click, so the assertions see the views as they are
        // bound in a fresh layout pass.
        assertFalse(((Button) AppHarness.row(list, 0)).isSelected());
        assertEquals(Color.BLACK, ((Button) AppHarness.row(list, 1)).getCurrentTextColor());
    }
}
