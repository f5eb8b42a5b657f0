package com.galletec.zestech.ZTTUBE.SearchControl;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;

import androidx.cursoradapter.widget.SimpleCursorAdapter;

import com.galletec.zestech.ZTTube.R;

/**
 * Suggestion rows of the search box: the first historyCount rows come from the history and show
 * the history icon, the others the search icon.
 */
public class SuggestionSimpleCursorAdapter extends SimpleCursorAdapter {
    private final int historyCount;

    public SuggestionSimpleCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to, int flags, int historyCount) {
        super(context, layout, c, from, to, flags);
        this.historyCount = historyCount;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        super.bindView(view, context, cursor);
        ImageView icon = view.findViewById(R.id.image_view_search);
        icon.setImageResource(cursor.getPosition() < historyCount ? R.drawable.ic_baseline_history_24 : R.drawable.ic_baseline_search_24);
    }
}
