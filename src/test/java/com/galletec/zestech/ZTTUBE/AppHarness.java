/*
 * Shared steps for the Robolectric tests. standIns starts YouTubeStandIn, writes an edited copy of
 * stubs/firestore.json and sets the firestore.data property to that copy. launch and started then
 * build MainActivity and drain the main looper, and row, titles and categoryNames read bound rows
 * after forcing a 1000-pixel square layout. playerWebView and readyPlayer play the player page's
 * side: they report a network, find the WebView under the player view and send the bridge's two
 * ready calls. The usual order is standIns, then launch or started, then playerWebView and
 * readyPlayer, with idle and waitUntil flushing main-looper work between steps.
 */
package com.galletec.zestech.ZTTUBE;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galletec.zestech.ZTTube.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.YouTubeStandIn;

/** Starts MainActivity as the launcher does, with the stand-ins, and plays the player page's part. */
public class AppHarness {
    /** Points the app at the stand-ins; edits are "collection/document/field" = value on stubs/firestore.json. */
    public static void standIns(Object... edits) throws Exception {
        YouTubeStandIn.start();
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/firestore.json")), StandardCharsets.UTF_8));
        // Edits come in pairs of path and value, so an odd count overruns the array. For example,
        // ("settings/advertisement/number_replay", 3) splits into three keys, walks into settings
        // and then advertisement, and puts number_replay = 3.
        for (int i = 0; i < edits.length; i += 2) {
            String[] path = ((String) edits[i]).split("/");
            JSONObject node = data;
            for (int p = 0; p < path.length - 1; p++) {
                // getJSONObject throws JSONException when a key on the way is missing or is not an
                // object, so every part of a path except the last must already exist.
                node = node.getJSONObject(path[p]);
            }
            // A null value deletes the field, as SearchTest does with ("keys", null); any other
            // value adds or replaces it.
            if (edits[i + 1] == null) {
                node.remove(path[path.length - 1]);
            } else {
                node.put(path[path.length - 1], edits[i + 1]);
            }
        }
        // Each call writes a new temporary file, so stubs/firestore.json itself is never changed;
        // deleteOnExit removes the copy when the JVM ends.
        File file = File.createTempFile("firestore", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        // Each call overwrites this property, so the last standIns call before a launch decides
        // the data that launch gets.
        System.setProperty("firestore.data", file.getPath());
    }

    public static ActivityController<MainActivity> launch(Intent intent) {
        // setup() runs the activity through create, start, resume and becoming visible; idle then
        // runs whatever those steps posted to the main looper.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return controller;
    }

    /** The app started by the launcher with the given stand-in edits, once its first list is shown. */
    public static MainActivity started(Object... edits) throws Exception {
        standIns(edits);
        MainActivity activity = launch(launcherIntent()).get();
        RecyclerView side = activity.findViewById(R.id.rvVideoList);
        // Polls because the first list is filled by background work; waitUntil fails the test if
        // no row shows within 10 s.
        waitUntil(() -> side.getAdapter().getItemCount() > 0);
        return activity;
    }

    public static List<String> titles(MainActivity activity) {
        RecyclerView side = activity.findViewById(R.id.rvVideoList);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < side.getAdapter().getItemCount(); i++) {
            // Every index gets its own scroll, measure and layout pass through row, so rows that
            // start off screen can be read too.
            titles.add(titlesRow(activity, i, R.id.tv_video_title));
        }
        return titles;
    }

    public static List<String> categoryNames(MainActivity activity) {
        RecyclerView row = activity.findViewById(R.id.video_categories_rv);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < row.getAdapter().getItemCount(); i++) {
            // Each item view is cast straight to TextView, so category rows must be text views
            // themselves, as the Buttons in AdaptersTest are.
            names.add(((TextView) row(row, i)).getText().toString());
        }
        return names;
    }

    public static String titlesRow(MainActivity activity, int position, int viewId) {
        return ((TextView) row(activity.findViewById(R.id.rvVideoList), position).findViewById(viewId)).getText().toString();
    }

    /** The bound row at a position of a RecyclerView, laid out as the screen would. */
    public static View row(RecyclerView list, int position) {
        // Scrolling, then an exact measure and layout at 1000 by 1000 pixels, binds the holder at
        // the position. Without that layout pass findViewHolderForAdapterPosition returns null and
        // the .itemView access throws.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The alert dialog now on screen, or null. */
    public static AlertDialog alert() {
        // Scans every dialog shown so far and returns the first AlertDialog still showing, so
        // dismissed alerts are skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    public static Intent launcherIntent() {
        // The same action and category the home screen launcher uses to start an app.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (background work included), at most 10 s. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Each turn drains the main looper, checks the condition, then sleeps 20 ms so background
        // threads can make progress. The limit is measured on the wall clock, not the looper
        // clock.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        // One last check after the deadline, so a timeout fails with this message instead of
        // returning quietly.
        assertTrue("condition not met in 10 s", condition.getAsBoolean());
    }

    public static WebView playerWebView(MainActivity activity) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Calls onAvailable with a Network of id 1 on every callback registered with
        // ConnectivityManager, so the code waiting on connectivity goes ahead.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        idle();
        return find(activity.findViewById(R.id.youtube_player_view));
    }

    /**
     * Depth-first search in child order; returns the first WebView found, or null when the tree
     * has none.
     */
    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The player page's side of the bridge, made ready as the page makes it. */
    public static YouTubePlayerBridge readyPlayer(WebView webView) {
        // Fetches the object the player registered with addJavascriptInterface under the name
        // "YouTubePlayerBridge".
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(webView).getJavascriptInterface("YouTubePlayerBridge");
        // The IFrame API ready call comes first and the player ready call second; idle then
        // delivers the listener work they posted.
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        idle();
        return bridge;
    }
}
