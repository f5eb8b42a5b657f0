package com.galletec.zestech.ZTTUBE.utils;

import android.database.Cursor;
import android.database.MatrixCursor;

import org.joda.time.DateTime;
import org.joda.time.Days;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;
import java.util.Scanner;

public class Utils {
    /** Local broadcast from MainActivity to the notification service: TITLE, DURATION or STATE. */
    public static final String BROADCAST_YOUTUBE_INFOR = "com.galletec.zestech.ZTTube.YOUTUBE_INFOR";

    private static final Random random = new Random();

    /** "h:mm:ss" or "mm:ss" to seconds. */
    public static long duration2second(String duration) {
        long seconds = 0;
        for (String part : duration.split(":")) {
            seconds = seconds * 60 + Long.parseLong(part.trim());
        }
        return seconds;
    }

    /** A random index in [0, n); 0 when n is 0, so that the caller's get() fails on an empty list. */
    public static int get_random(int n) {
        return n == 0 ? 0 : random.nextInt(n);
    }

    public static boolean getRandomBoolean() {
        return random.nextBoolean();
    }

    /** Whole days from the given date to now. */
    public static int dayForUpdate(DateTime date) {
        return Days.daysBetween(date, DateTime.now()).getDays();
    }

    /** Copies the history rows into a cursor that more rows can be added to, with ids 0..n-1. */
    public static MatrixCursor matrixCursorFromCursor(Cursor cursor) {
        MatrixCursor matrixCursor = new MatrixCursor(new String[]{"_id", "suggestion"});
        int column = cursor.getColumnIndexOrThrow("suggestion");
        for (int i = 0; cursor.moveToPosition(i); i++) {
            matrixCursor.addRow(new Object[]{i, cursor.getString(column)});
        }
        return matrixCursor;
    }

    /** The body of an HTTP GET; an error status throws. */
    public static String readUrl(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        } finally {
            connection.disconnect();
        }
    }
}
