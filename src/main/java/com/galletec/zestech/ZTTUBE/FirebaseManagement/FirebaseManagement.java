package com.galletec.zestech.ZTTUBE.FirebaseManagement;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.galletec.zestech.ZTTUBE.YTControl.YT_ListofPlayList;
import com.galletec.zestech.ZTTUBE.YTControl.YouTubeVideo;
import com.galletec.zestech.ZTTUBE.YTControl.keydata;
import com.galletec.zestech.ZTTUBE.utils.ShowAlertDialog;
import com.galletec.zestech.ZTTube.R;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the app's server data from Firestore and hands each result to its callback. A failed read
 * calls allDataComplete with the error's message.
 */
public abstract class FirebaseManagement {
    // Firestore layout: collections, documents and fields.
    private static final String KEYS = "keys";
    private static final String CATEGORIES = "categories";
    private static final String SETTINGS = "settings";
    private static final String ADVERTISEMENT = "advertisement";
    private static final String VERSION = "version";

    private final Context context;
    private final FirebaseFirestore db;

    public FirebaseManagement(Context context, FirebaseFirestore db) {
        this.context = context;
        this.db = db;
    }

    public abstract void lastestVersion(long v);

    public abstract void onAdvertisementInfor(YouTubeVideo advVideo, long version, long numberReplay, long list_version);

    public abstract void dataServerVersion(long android_v, long app_v);

    public abstract void allZTkey(List<keydata> zTkey);

    public abstract void allZTlist(List<YT_ListofPlayList> ztListYT);

    public abstract void allDataComplete(String error);

    private void failed(Exception e) {
        allDataComplete(e.getMessage());
    }

    /** The API keys: the "value" of each document of the keys collection. */
    public void getListKey() {
        db.collection(KEYS).get().addOnSuccessListener(snapshot -> {
            List<keydata> keys = new ArrayList<>();
            for (DocumentSnapshot document : snapshot.getDocuments()) {
                keys.add(new keydata(document.getString("value")));
            }
            allZTkey(keys);
        }).addOnFailureListener(this::failed);
    }

    /** The category buttons, in the collection's order. */
    public void getListOfPlayList() {
        db.collection(CATEGORIES).get().addOnSuccessListener(snapshot -> {
            List<YT_ListofPlayList> categories = new ArrayList<>();
            for (DocumentSnapshot document : snapshot.getDocuments()) {
                categories.add(new YT_ListofPlayList(document.getString("type"), document.getString("id"), document.getString("name")));
            }
            allZTlist(categories);
        }).addOnFailureListener(this::failed);
    }

    /** The advertisement video with its version, its replay limit and the category list's version. */
    public void getAdvertisementInfor() {
        db.collection(SETTINGS).document(ADVERTISEMENT).get().addOnSuccessListener(ad -> onAdvertisementInfor(
                new YouTubeVideo(ad.getString("video_id"), ad.getString("title"), ad.getString("thumbnail"),
                        ad.getString("duration"), ad.getString("view_count")),
                ad.getLong("version"), ad.getLong("number_replay"), ad.getLong("list_version"))
        ).addOnFailureListener(this::failed);
    }

    /** The Android version the server expects and the latest app version. */
    public void getServerDataVersion() {
        db.collection(SETTINGS).document(VERSION).get().addOnSuccessListener(version -> {
            dataServerVersion(version.getLong("android_version"), version.getLong("app_version"));
            lastestVersion(version.getLong("app_version"));
        }).addOnFailureListener(this::failed);
    }

    /** Asks the user to update; OK opens the new version's download link. */
    public void authenAndGetNewVersion() {
        db.collection(SETTINGS).document(VERSION).get().addOnSuccessListener(version -> {
            String link = version.getString("link");
            new ShowAlertDialog(context) {
                @Override
                public void cancelPress() {
                }

                @Override
                public void okPress() {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                }
            }.showDialogwithOKbutton(R.string.anounAutoUpdate, R.string.askUpdate);
        }).addOnFailureListener(this::failed);
    }
}
