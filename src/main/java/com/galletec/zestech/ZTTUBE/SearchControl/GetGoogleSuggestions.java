package com.galletec.zestech.ZTTUBE.SearchControl;

import android.os.AsyncTask;
import android.util.Log;

import com.galletec.zestech.ZTTUBE.utils.Utils;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the suggestion URL given to execute(url), whose answer is [query, [suggestions...]], and
 * hands the suggestions to the listener on the main thread: an empty list on failure, never null.
 */
public class GetGoogleSuggestions extends AsyncTask<String, Void, List<String>> {
    private static final String TAG = "GetGoogleSuggestions";

    public interface ReceivedGGSuggestion {
        void getSuggestion(List<String> suggestions);
    }

    private final ReceivedGGSuggestion listener;

    public GetGoogleSuggestions(ReceivedGGSuggestion listener) {
        this.listener = listener;
    }

    @Override
    protected List<String> doInBackground(String... urls) {
        List<String> suggestions = new ArrayList<>();
        try {
            JSONArray found = new JSONArray(Utils.readUrl(urls[0])).getJSONArray(1);
            for (int i = 0; i < found.length(); i++) {
                suggestions.add(found.getString(i));
            }
            return suggestions;
        } catch (Exception e) {
            Log.e(TAG, "suggestions failed: " + e.getMessage());
            return new ArrayList<>();
        }
    }

    @Override
    protected void onPostExecute(List<String> suggestions) {
        listener.getSuggestion(suggestions);
    }
}
