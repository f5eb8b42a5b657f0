package com.galletec.zestech.ZTTUBE.SearchControl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The search history: each query once, with the "_id" column that CursorAdapter needs.
 */
public class SuggestionsDatabase extends SQLiteOpenHelper {
    private static final String TABLE = "suggestions";
    private static final String SUGGESTION = "suggestion";

    public SuggestionsDatabase(Context context) {
        super(context, "suggestions.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + SUGGESTION + " TEXT UNIQUE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The new row's id, or -1 when the text is already stored. */
    public long insertSuggestion(String text) {
        ContentValues values = new ContentValues();
        values.put(SUGGESTION, text);
        return getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /** The stored queries that start with the typed text. */
    public Cursor getSuggestions(String text) {
        return getReadableDatabase().query(TABLE, new String[]{"_id", SUGGESTION}, SUGGESTION + " LIKE ?",
                new String[]{text + "%"}, null, null, null);
    }
}
