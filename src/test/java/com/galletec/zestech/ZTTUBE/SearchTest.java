/*
 * Drives search through MainActivity's SearchView and through the search classes on their own.
 * Submitting a query, setQuery with true, stores it in SuggestionsDatabase and replaces the side
 * list with the results. Typing without submitting fills the suggestions adapter with history rows
 * first and fetched suggestions after, each with its own icon. Failure cases check the alert text,
 * or the empty lists that YoutubeSearch and GetGoogleSuggestions give their callbacks. Results
 * come from background work, so waitUntil polls for them.
 */
package com.galletec.zestech.ZTTUBE;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.galletec.zestech.ZTTUBE.SearchControl.GetGoogleSuggestions;
import com.galletec.zestech.ZTTUBE.SearchControl.SuggestionsDatabase;
import com.galletec.zestech.ZTTUBE.YTControl.YouTubeVideo;
import com.galletec.zestech.ZTTUBE.YTControl.YoutubeSearch;
import com.galletec.zestech.ZTTube.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 3 and 4: search with history, and suggestions. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Test
    public void submittedQueryIsStoredAndFillsTheLists() throws Exception {
        MainActivity activity = AppHarness.started();
        ((SearchView) activity.findViewById(R.id.searchBox)).setQuery("highway", true);
        // Waits for exactly two titles, the results for "highway".
        AppHarness.waitUntil(() -> AppHarness.titles(activity).size() == 2);
        assertEquals(Arrays.asList("Highway night synthwave", "Highway safety tips for new drivers"), AppHarness.titles(activity));
        // The prefix "high" matches the stored "highway" exactly once.
        try (Cursor history = new SuggestionsDatabase(activity).getSuggestions("high")) {
            assertEquals(1, history.getCount());
        }
    }

    @Test
    public void queryWithoutResultShowsTheFailureAlert() throws Exception {
        MainActivity activity = AppHarness.started();
        ((SearchView) activity.findViewById(R.id.searchBox)).setQuery("no such video", true);
        AppHarness.waitUntil(() -> AppHarness.alert() != null);
        assertEquals(activity.getString(R.string.internet_connection_failure),
                ((TextView) AppHarness.alert().findViewById(android.R.id.message)).getText().toString());
        // The alert uses the internet_connection_failure text, and the 6 titles from launch stay
        // in place.
        assertEquals("the list stays", 6, AppHarness.titles(activity).size());
    }

    @Test
    public void searchWithoutAKeyShowsTheFailureAlert() throws Exception {
        // The first launch has an empty keys object and shows an alert. It is dismissed, so
        // alert() later finds the search's alert instead. The keys field is then removed entirely
        // for the second launch.
        AppHarness.standIns("keys", new JSONObject());
        AppHarness.launch(AppHarness.launcherIntent());
        AppHarness.alert().dismiss();
        AppHarness.standIns("keys", null);
        MainActivity activity = AppHarness.launch(AppHarness.launcherIntent()).get();
        ((SearchView) activity.findViewById(R.id.searchBox)).setQuery("highway", true);
        // The alert is read right after setQuery, with no polling.
        assertEquals(activity.getString(R.string.internet_connection_failure),
                ((TextView) AppHarness.alert().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void typingShowsHistoryThenSuggestionsAndAClickSearchesIt() throws Exception {
        MainActivity activity = AppHarness.started();
        SearchView searchView = activity.findViewById(R.id.searchBox);
        // Submitting "Morning coffee" puts it in history before the typing step.
        searchView.setQuery("Morning coffee", true);
        AppHarness.waitUntil(() -> AppHarness.titles(activity).size() == 1);

        searchView.setQuery("Morning", false);
        // Three rows are expected: the matching history entry, then two fetched suggestions.
        // Column 0 holds the row index and column 1 the text.
        AppHarness.waitUntil(() -> searchView.getSuggestionsAdapter() != null && searchView.getSuggestionsAdapter().getCount() == 3);
        Cursor rows = searchView.getSuggestionsAdapter().getCursor();
        List<String> texts = new ArrayList<>();
        List<Integer> icons = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            rows.moveToPosition(i);
            assertEquals(i, rows.getInt(0));
            texts.add(rows.getString(1));
            // Each row's view is built against a throwaway parent to read which drawable its icon
            // was made from: history rows get the history icon, suggestion rows the search icon.
            ImageView icon = searchView.getSuggestionsAdapter().getView(i, null, new FrameLayout(activity)).findViewById(R.id.image_view_search);
            icons.add(shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        assertEquals(Arrays.asList("Morning coffee", "Morning drive acoustic session", "Morning coffee jazz"), texts);
        assertEquals(Arrays.asList(R.drawable.ic_baseline_history_24, R.drawable.ic_baseline_search_24, R.drawable.ic_baseline_search_24), icons);

        AutoCompleteTextView box = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        // Clicking position 1 searches that row's text; null parent and view are passed, and the
        // search still runs.
        box.getOnItemClickListener().onItemClick(null, null, 1, 1);
        AppHarness.waitUntil(() -> AppHarness.titles(activity).equals(Arrays.asList("Morning drive acoustic session")));
    }

    @Test
    public void historyKeepsEachQueryOnce() {
        SuggestionsDatabase history = new SuggestionsDatabase(org.robolectric.RuntimeEnvironment.getApplication());
        // In a fresh database the first insert returns row id 1 and a repeat returns -1. "pian" is
        // a different query, so it is stored, and the prefix "pia" matches both rows.
        assertEquals(1, history.insertSuggestion("piano"));
        assertEquals(-1, history.insertSuggestion("piano"));
        assertNotEquals(-1, history.insertSuggestion("pian"));
        try (Cursor rows = history.getSuggestions("pia")) {
            assertEquals(2, rows.getCount());
        }
    }

    @Test
    public void failedRequestsGiveEmptyLists() throws Exception {
        AppHarness.standIns();
        List<List<YouTubeVideo>> videos = new ArrayList<>();
        // Each callback is called once, with an empty list. The suggestions request goes to port 1
        // on the loopback address.
        new YoutubeSearch(videos::add, null, 0).execute("highway", "");
        List<List<String>> suggestions = new ArrayList<>();
        new GetGoogleSuggestions(suggestions::add).execute("http://127.0.0.1:1/complete/search?q=a");
        AppHarness.waitUntil(() -> videos.size() == 1 && suggestions.size() == 1);
        assertEquals(0, videos.get(0).size());
        assertEquals(0, suggestions.get(0).size());
    }
}
