/*
 * Turns one search request into a list of YouTubeVideo objects on a background thread. Mode 1
 * needs a single videos request. Modes 0 and 2 first collect video ids from search or
 * playlistItems, then fetch those ids from the videos endpoint, since only that endpoint returns
 * contentDetails and statistics. toVideos turns the videos JSON into objects, and toDuration
 * reformats each ISO duration. Any exception along the way ends the search with an empty list.
 */
package com.galletec.zestech.ZTTUBE.YTControl;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.galletec.zestech.ZTTUBE.utils.Utils;

import org.joda.time.Period;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs one YouTube Data API v3 search as execute(query, apiKey). Mode 0 searches the query text,
 * mode 1 lists the most popular videos of the video category given as query, mode 2 lists the
 * playlist given as query. The listener gets the videos on the main thread, or an empty list on
 * any failure.
 */
public class YoutubeSearch extends AsyncTask<String, Void, List<YouTubeVideo>> {
    private static final String TAG = "YoutubeSearch";
    /** The API's address; the system property points runs and tests at a stand-in. */
    private static final String API_BASE_PROPERTY = "youtube.api.base";
    private static final String API_BASE = "https://www.googleapis.com/youtube/v3/";

    private final SearchResultListener listener;
    /**
     * Any value other than 0 or 1 takes the playlist path.
     */
    private final int mode;

    public YoutubeSearch(SearchResultListener listener, Context context, int mode) {
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    protected List<YouTubeVideo> doInBackground(String... params) {
        // Encoding keeps spaces or "&" in the query from breaking the URL.
        String query = Uri.encode(params[0]);
        String key = "&key=" + Uri.encode(params[1]);
        // When the system property is unset, the fixed Google address is used.
        String base = System.getProperty(API_BASE_PROPERTY, API_BASE);
        // Shared prefix for both modes' final request; it asks for at most 25 videos with snippet,
        // duration and statistics.
        String videos = base + "videos?part=snippet,contentDetails,statistics&maxResults=25" + key;
        try {
            if (mode == 1) {
                return toVideos(Utils.readUrl(videos + "&chart=mostPopular&videoCategoryId=" + query));
            }
            JSONArray items;
            List<String> ids = new ArrayList<>();
            if (mode == 0) {
                items = new JSONObject(Utils.readUrl(base + "search?part=snippet&type=video&maxResults=25&q=" + query + key)).getJSONArray("items");
                for (int i = 0; i < items.length(); i++) {
                    ids.add(items.getJSONObject(i).getJSONObject("id").getString("videoId"));
                }
            } else {
                items = new JSONObject(Utils.readUrl(base + "playlistItems?part=snippet&maxResults=25&playlistId=" + query + key)).getJSONArray("items");
                for (int i = 0; i < items.length(); i++) {
                    ids.add(items.getJSONObject(i).getJSONObject("snippet").getJSONObject("resourceId").getString("videoId"));
                }
            }
            // With no ids the second request is skipped. The ids are joined with commas and
            // encoded as one parameter value.
            return ids.isEmpty() ? new ArrayList<>() : toVideos(Utils.readUrl(videos + "&id=" + Uri.encode(String.join(",", ids))));
        } catch (Exception e) {
            Log.e(TAG, "search failed: " + e.getMessage());
            return new ArrayList<>();
        }
    }

    private static List<YouTubeVideo> toVideos(String json) throws Exception {
        JSONArray items = new JSONObject(json).getJSONArray("items");
        List<YouTubeVideo> videos = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            JSONObject snippet = item.getJSONObject("snippet");
            // A missing id, title, high thumbnail or duration throws and fails the whole search. A
            // missing viewCount becomes "0", and a missing channelTitle becomes "".
            videos.add(new YouTubeVideo(item.getString("id"), snippet.getString("title"),
                    snippet.getJSONObject("thumbnails").getJSONObject("high").getString("url"),
                    toDuration(item.getJSONObject("contentDetails").getString("duration")),
                    item.getJSONObject("statistics").optString("viewCount", "0"), snippet.optString("channelTitle")));
        }
        return videos;
    }

    /** An ISO 8601 duration ("PT1H2M3S") as "h:mm:ss", or "mm:ss" under an hour. */
    static String toDuration(String iso) {
        long seconds = Period.parse(iso).toStandardDuration().getStandardSeconds();
        // Example: "PT1H2M3S" is 3723 seconds, giving 1 hour, 3723/60 % 60 = 2 minutes and 3
        // seconds, so "1:02:03". "PT4M5S" is 245 seconds, giving "04:05".
        long hours = seconds / 3600, minutes = seconds / 60 % 60;
        return hours > 0 ? String.format("%d:%02d:%02d", hours, minutes, seconds % 60) : String.format("%02d:%02d", minutes, seconds % 60);
    }

    @Override
    protected void onPostExecute(List<YouTubeVideo> videos) {
        // Runs on the main thread, so the listener can update views directly.
        listener.searchEnded(videos);
    }
}
