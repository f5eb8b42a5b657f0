/*
 * Wraps the "ZTTube" SharedPreferences file. Lists and objects are serialized with Gson under
 * string keys, and versions and the update date are stored as longs. Every write uses apply, so it
 * returns before the data reaches disk.
 */
package com.galletec.zestech.ZTTUBE.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.galletec.zestech.ZTTUBE.YTControl.YT_ListofPlayList;
import com.galletec.zestech.ZTTUBE.YTControl.YouTubeVideo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

/**
 * What the app keeps between starts: the advertisement, the category list and the cached
 * most-popular list, each with its version or date. Objects and lists are stored as JSON.
 */
public class SharedPreferencesManager {
    private static final String MOST_POPULAR = "YT_MOSTPOPULAR";
    private static final String CATEGORIES = "YT_CATEGORIES";
    private static final String CATEGORIES_VERSION = "YT_CATEGORIES_VERSION";
    private static final String UPDATE_DATE = "YT_DATE_UPDATE";
    private static final String AD_VIDEO = "AD_VIDEO";
    private static final String AD_VERSION = "AD_VERSION";
    private static final String AD_REPLAY = "AD_REPLAY";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public SharedPreferencesManager(Context context) {
        preferences = context.getSharedPreferences("ZTTube", Context.MODE_PRIVATE);
    }

    /**
     * The parameterized TypeToken gives Gson the element type, which a plain ArrayList class would
     * lose. If the key is absent, fromJson gets null and returns null, and the method gives an
     * empty list instead.
     */
    private <T> List<T> readList(String key, Class<T> type) {
        List<T> list = gson.fromJson(preferences.getString(key, null), TypeToken.getParameterized(ArrayList.class, type).getType());
        return list == null ? new ArrayList<>() : list;
    }

    private void write(String key, Object value) {
        preferences.edit().putString(key, gson.toJson(value)).apply();
    }

    /**
     * Returns null when no advertisement has been stored.
     */
    public YouTubeVideo getAdvertisementVideoInfor() {
        return gson.fromJson(preferences.getString(AD_VIDEO, null), YouTubeVideo.class);
    }

    public void setAdvertisementVideoInfor(YouTubeVideo video) {
        write(AD_VIDEO, video);
    }

    public long getAdvertisementVersion() {
        // Returns 0 when no version has been stored.
        return preferences.getLong(AD_VERSION, 0);
    }

    public void setAdvertisementVersion(long version) {
        preferences.edit().putLong(AD_VERSION, version).apply();
    }

    public long getAdvertisementNumReplay() {
        return preferences.getLong(AD_REPLAY, 0);
    }

    public void setAdvertisementNumReplay(long count) {
        preferences.edit().putLong(AD_REPLAY, count).apply();
    }

    public List<YT_ListofPlayList> getListOfCategories() {
        return readList(CATEGORIES, YT_ListofPlayList.class);
    }

    public void setListOfCategories(List<YT_ListofPlayList> categories) {
        write(CATEGORIES, categories);
    }

    public long getYTListVersion() {
        return preferences.getLong(CATEGORIES_VERSION, 0);
    }

    public void setYTListVersion(long version) {
        preferences.edit().putLong(CATEGORIES_VERSION, version).apply();
    }

    /**
     * Reads only the YT_MOSTPOPULAR key; setList writes whichever key it is given.
     */
    public List<YouTubeVideo> getList() {
        return readList(MOST_POPULAR, YouTubeVideo.class);
    }

    public void setList(String key, List<YouTubeVideo> videos) {
        write(key, videos);
    }

    public DateTime getYTDateUpdate() {
        // The contains check separates "never set", which returns null, from a stored value of 0.
        // The DateTime uses the device's default time zone.
        return preferences.contains(UPDATE_DATE) ? new DateTime(preferences.getLong(UPDATE_DATE, 0)) : null;
    }

    public void setYTDateUpdate(DateTime date) {
        preferences.edit().putLong(UPDATE_DATE, date.getMillis()).apply();
    }
}
