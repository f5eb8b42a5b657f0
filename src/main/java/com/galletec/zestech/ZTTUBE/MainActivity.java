/*
 * Runs the app's main screen: an embedded YouTube player with a searchable video list, a category
 * bar, an end-of-video grid and an optional advertisement played before a chosen video. onCreate
 * asks FirebaseManagement for API keys, the server version and advertisement info. The key
 * callback then loads the most popular list, and every search goes through myoutubeSearch, which
 * feeds listvideoUpdate and so the two RecyclerViews and the grid. Clicks on a list or grid item,
 * deep-link intents and the end of a non-advertisement video all go through playvideobyVideoItem,
 * which may play the stored advertisement first and then calls beginPlayVideo. Player callbacks
 * drive the overlays, the skip button, auto-next and a single retry after an error; the listeners
 * share fields such as youTubePlayer, isPaused, playAdvideFlag and mainYoutubeVideo, and
 * fullscreen and picture-in-picture are done by moving ConstraintLayout guidelines.
 */
package com.galletec.zestech.ZTTUBE;

import android.app.AppOpsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.galletec.zestech.ZTTUBE.FirebaseManagement.FirebaseManagement;
import com.galletec.zestech.ZTTUBE.GridViewVideoList.GvAdapter;
import com.galletec.zestech.ZTTUBE.HomeButtonManager.HomeWatcher;
import com.galletec.zestech.ZTTUBE.HomeButtonManager.OnHomePressedListener;
import com.galletec.zestech.ZTTUBE.NotificationBar.MediaNotificationManager;
import com.galletec.zestech.ZTTUBE.NotificationBar.MediaSessionService;
import com.galletec.zestech.ZTTUBE.SearchControl.GetGoogleSuggestions;
import com.galletec.zestech.ZTTUBE.SearchControl.SuggestionSimpleCursorAdapter;
import com.galletec.zestech.ZTTUBE.SearchControl.SuggestionsDatabase;
import com.galletec.zestech.ZTTUBE.YTControl.SearchResultListener;
import com.galletec.zestech.ZTTUBE.YTControl.YT_ListofPlayList;
import com.galletec.zestech.ZTTUBE.YTControl.YouTubeVideo;
import com.galletec.zestech.ZTTUBE.YTControl.YoutubeSearch;
import com.galletec.zestech.ZTTUBE.YTControl.keydata;
import com.galletec.zestech.ZTTUBE.recycleViewCategories.RvVideoCategoriesAdapter;
import com.galletec.zestech.ZTTUBE.recycleViewVideos.VideoListAdapter;
import com.galletec.zestech.ZTTUBE.searchBox.SearchAutocompleteItem;
import com.galletec.zestech.ZTTUBE.utils.FullScreenHelper;
import com.galletec.zestech.ZTTUBE.utils.SharedPreferencesManager;
import com.galletec.zestech.ZTTUBE.utils.ShowAlertDialog;
import com.galletec.zestech.ZTTUBE.utils.ShowWaitingDialog;
import com.galletec.zestech.ZTTUBE.utils.Utils;
import com.galletec.zestech.ZTTube.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.joda.time.DateTime;

public class MainActivity extends AppCompatActivity {
    YouTubePlayerView youTubePlayerView ;
    /**
     * Last state reported by onStateChange; the home-press listener reads it and enters
     * picture-in-picture only while this is PLAYING or BUFFERING.
     */
    private PlayerConstants.PlayerState yt_playerState;
    private final static String TAG = "MainActivity";
    LinearLayout youtubeController, initialOverlayVideo;
    FrameLayout youtube_controller_container, grid_video_list_container,fullscreenViewContainer;
    /**
     * One Handler and one Runnable are shared by every pause-button timer, so removeCallbacks on
     * this exact Runnable cancels whichever hide is still pending.
     */
    private Handler handler;
    private Runnable hidePauseButtonRunnable;

    Button youtubeControl;
    FullScreenHelper fullScreenHelper = new FullScreenHelper(this);
    /**
     * Flipped on each double tap after being passed to setGuidlineBtnFullScreen, where true means
     * leave fullscreen; so from false the first double tap enters fullscreen and leaves this true.
     */
    Boolean isFullScreen = false;
    /**
     * Written by the pause button and by musicReceiver; the pause button reads it to choose
     * between play() and pause() on the next tap.
     */
    Boolean isPaused = false;
    private ImageButton btnPause;
    private static final long HIDE_PAUSE_BUTTON_DELAY = 10000; // 10 seconds in milliseconds
    private Guideline guidelineYtubeLeft,guidelineYtubeRight,
            guidelineYtubeTop,guidelineYtubeBottom;
    private Guideline  guidelineBtnPauseLeft,guidelineBtnPauseRight;
    private ImageView voice_btn;
    /**
     * Null until the player's onReady hands it over; playvideobyVideoItem refuses to play anything
     * while it is still null.
     */
    private YouTubePlayer youTubePlayer;
    private YoutubeSearch youtubeSearch;
    private RecyclerView leftside_rvVideoList;
    private RvVideoCategoriesAdapter videoCategoryAdapter;
    private VideoListAdapter videoListAdapter;
    private GvAdapter gvAdapter;
    GridView videoListGv;

    private Button btnSkipAds, btnPicturePicture;
    private MediaNotificationManager mediaNotificationManager;
    private HomeWatcher mHomeWatcher;


    public YouTubePlayer getYouTubePlayer() {
        return youTubePlayer;
    }

    public void setYouTubePlayer(YouTubePlayer youTubePlayer) {
        this.youTubePlayer = youTubePlayer;
    }

    //search box
    private SearchView searchView;
    private List<SearchAutocompleteItem> searchAutocompleteList;
    /**
     * currentSeconds and currentVideoId are kept current by player callbacks so the quality
     * dialog's cancel action can reload the same video at the same position.
     */
    private float currentSeconds;
    private float duration;
    private String currentVideoId;
    private FirebaseManagement firebaseManagement;
    /**
     * Assigned an empty ArrayList in onCreate before any Firebase request starts, because
     * myoutubeSearch calls isEmpty() on it and would fail on null; allZTkey later replaces it with
     * the server list.
     */
    private List<keydata> listyoutubekey;
    private SharedPreferencesManager sharedPreferencesManager ;
    /**
     * Replaced each time a non-empty set of remote suggestions arrives; both suggestion listeners
     * read the cursor of whatever adapter is current at that moment.
     */
    private SuggestionSimpleCursorAdapter adapter;
    private SuggestionsDatabase searchDatabase;
    /**
     * Set when a deep link arrives before the player is ready, so onReady knows to play
     * intentvideo instead of reading the launch intent.
     */
    private Boolean haveintenttoplay = false;
    // initial setting
    private List<YT_ListofPlayList> videoCategories;
    private YouTubeVideo intentvideo = null;
    /**
     * Video the user actually chose while the advertisement plays in its place; the skip button
     * and the advertisement's ENDED state both start it.
     */
    private YouTubeVideo mainYoutubeVideo = null;
    /**
     * Last video passed to beginPlayVideo; onError starts it again and then clears it, so one
     * failing video is retried only once.
     */
    private YouTubeVideo replayvideo = null;

    // youtube
    private List<YouTubeVideo> videoSourceObjectList = new List<YouTubeVideo>() {
        @Override
        public int size() {
            return 0;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public boolean contains(@Nullable Object o) {
            return false;
        }

        @NonNull
        @Override
        public Iterator<YouTubeVideo> iterator() {
            return null;
        }

        @NonNull
        @Override
        public Object[] toArray() {
            return new Object[0];
        }

        @NonNull
        @Override
        public <T> T[] toArray(@NonNull T[] ts) {
            return null;
        }

        @Override
        public boolean add(YouTubeVideo youTubeVideo) {
            return false;
        }

        @Override
        public boolean remove(@Nullable Object o) {
            return false;
        }

        @Override
        public boolean containsAll(@NonNull Collection<?> collection) {
            return false;
        }

        @Override
        public boolean addAll(int i, @NonNull Collection<? extends YouTubeVideo> collection) {
            return false;
        }

        @Override
        public boolean addAll(@NonNull Collection<? extends YouTubeVideo> collection) {
            return false;
        }

        @Override
        public boolean removeAll(@NonNull Collection<?> collection) {
            return false;
        }

        @Override
        public boolean retainAll(@NonNull Collection<?> collection) {
            return false;
        }

        @Override
        public void clear() {

        }

        @Override
        public YouTubeVideo get(int i) {
            return null;
        }

        @Override
        public YouTubeVideo set(int i, YouTubeVideo youTubeVideo) {
            return null;
        }

        @Override
        public void add(int i, YouTubeVideo youTubeVideo) {

        }

        @Override
        public YouTubeVideo remove(int i) {
            return null;
        }

        @Override
        public int indexOf(@Nullable Object o) {
            return 0;
        }

        @Override
        public int lastIndexOf(@Nullable Object o) {
            return 0;
        }

        @NonNull
        @Override
        public ListIterator<YouTubeVideo> listIterator() {
            return null;
        }

        @NonNull
        @Override
        public ListIterator<YouTubeVideo> listIterator(int i) {
            return null;
        }

        @NonNull
        @Override
        public List<YouTubeVideo> subList(int i, int i1) {
            return null;
        }
    };

    /**
     * Built the same way as videoSourceObjectList; because its size() is 0, the first call of
     * mostpopularVideoSearch always goes on to read the list saved in preferences.
     */
    private List<YouTubeVideo> mostPopularVideoList = new List<YouTubeVideo>() {
        @Override
        public int size() {
            return 0;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public boolean contains(@Nullable Object o) {
            return false;
        }

        @NonNull
        @Override
        public Iterator<YouTubeVideo> iterator() {
            return null;
        }

        @NonNull
        @Override
        public Object[] toArray() {
            return new Object[0];
        }

        @NonNull
        @Override
        public <T> T[] toArray(@NonNull T[] ts) {
            return null;
        }

        @Override
        public boolean add(YouTubeVideo youTubeVideo) {
            return false;
        }

        @Override
        public boolean remove(@Nullable Object o) {
            return false;
        }

        @Override
        public boolean containsAll(@NonNull Collection<?> collection) {
            return false;
        }

        @Override
        public boolean addAll(int i, @NonNull Collection<? extends YouTubeVideo> collection) {
            return false;
        }

        @Override
        public boolean addAll(@NonNull Collection<? extends YouTubeVideo> collection) {
            return false;
        }

        @Override
        public boolean removeAll(@NonNull Collection<?> collection) {
            return false;
        }

        @Override
        public boolean retainAll(@NonNull Collection<?> collection) {
            return false;
        }

        @Override
        public void clear() {

        }

        @Override
        public YouTubeVideo get(int i) {
            return null;
        }

        @Override
        public YouTubeVideo set(int i, YouTubeVideo youTubeVideo) {
            return null;
        }

        @Override
        public void add(int i, YouTubeVideo youTubeVideo) {

        }

        @Override
        public YouTubeVideo remove(int i) {
            return null;
        }

        @Override
        public int indexOf(@Nullable Object o) {
            return 0;
        }

        @Override
        public int lastIndexOf(@Nullable Object o) {
            return 0;
        }

        @NonNull
        @Override
        public ListIterator<YouTubeVideo> listIterator() {
            return null;
        }

        @NonNull
        @Override
        public ListIterator<YouTubeVideo> listIterator(int i) {
            return null;
        }

        @NonNull
        @Override
        public List<YouTubeVideo> subList(int i, int i1) {
            return null;
        }
    };

    /**
     * Created only in allZTkey; myoutubeSearch returns early while listyoutubekey is empty, and
     * that check keeps this from being used before it exists.
     */
    private ShowWaitingDialog showWaitingDialog;

    /**
     * Starts at 0, and the advertisement counter is never negative, so the check numberOfReplay <
     * maxAdVideoReplay fails and no advertisement plays until onAdvertisementInfor sets a limit.
     */
    private long maxAdVideoReplay = 0;
    /**
     * Becomes true in onReady; onNewIntent uses it to choose between playing at once and deferring
     * the link.
     */
    private boolean youtubePlayReady_Flag = false;

    /**
     * True only while the advertisement is the video loaded in the player; onCurrentSecond and
     * onStateChange read it to show the skip button and to switch to mainYoutubeVideo.
     */
    private Boolean playAdvideFlag = false;

    public MainActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Created first because the Firebase callbacks, getCategories and the advertisement logic
        // all read and write through it.
        sharedPreferencesManager = new SharedPreferencesManager(this);

        //design
        youTubePlayerView = findViewById(R.id.youtube_player_view);
        youtubeController = findViewById(R.id.youtube_controller);
        initialOverlayVideo = findViewById(R.id.initilize_overlay);
        videoListGv = findViewById(R.id.gvEndVideoList);
        btnSkipAds = findViewById(R.id.skip_advertisement);
        btnPicturePicture = findViewById(R.id.enter_pip);
        youtubeControl =findViewById(R.id.btn_youtube_controller);
        btnPause = findViewById(R.id.pause_video_button);
        voice_btn = findViewById(R.id.seachvoiceimg);
        // Created on the UI thread in onCreate, so the delayed hide of the pause button runs on
        // the UI thread and may touch views.
        handler = new Handler();
        hidePauseButtonRunnable = new Runnable() {
            @Override
            public void run() {
                hidePauseButton();
            }
        };

        guidelineYtubeLeft  = findViewById(R.id.side_bar_end2);
        guidelineYtubeRight = findViewById(R.id.gl_right);
        guidelineYtubeTop = findViewById(R.id.search_bar_end2);
        guidelineYtubeBottom = findViewById(R.id.gl_bottom);
        
        guidelineBtnPauseLeft = findViewById(R.id.gl_btn_pause_start);
        guidelineBtnPauseRight = findViewById(R.id.gl_btn_pause_end);

        //design
        youtubeController.setVisibility(View.GONE);
        videoListGv.setVisibility((View.GONE));
        btnSkipAds.setVisibility(View.GONE);;
        btnPicturePicture.setVisibility(View.GONE);

        searchDatabase = new SuggestionsDatabase(this);

        // list end video of youtube player
        RecyclerView rvVideoList = findViewById(R.id.see_more_video_lv);


        // Must be set before the Firebase requests below, since a search can run before allZTkey
        // arrives; while it stays empty, every search shows the failure alert.
        listyoutubekey = new ArrayList<>();

        // get firebase key

        firebaseManagement = new FirebaseManagement(MainActivity.this, FirebaseFirestore.getInstance()) {

            // Keeps the category-list version seen in onAdvertisementInfor until allZTlist has
            // applied the new list, so only a list that was stored successfully has its version
            // saved.
            private long listCategoruesVersion = 0;

            @Override
            public void lastestVersion(long v) {

                // check version

                if (v > 33) {
                    firebaseManagement.authenAndGetNewVersion();
                }
            }

            @Override
            public void onAdvertisementInfor(YouTubeVideo advVideo, long version, long numberReplay, long list_version) {

                // The replay limit is taken from the server on every call, whether or not the
                // advertisement is new.
                maxAdVideoReplay = numberReplay;
                // A higher advertisement version replaces the stored video and resets the play
                // counter to 0. For example, with numberReplay 3, the new advertisement can again
                // be shown up to three times.
                if (sharedPreferencesManager.getAdvertisementVersion() < version) {

                    maxAdVideoReplay = numberReplay;

                    sharedPreferencesManager.setAdvertisementVideoInfor(advVideo);
                    sharedPreferencesManager.setAdvertisementVersion(version);
                    sharedPreferencesManager.setAdvertisementNumReplay(0);
                }

                // The category list is fetched again only when the server's list version is newer
                // than the stored one; the result comes back through allZTlist.
                if (sharedPreferencesManager.getYTListVersion() < list_version) {

                    firebaseManagement.getListOfPlayList();
                    listCategoruesVersion = list_version;
                }


            }

            @Override
            public void dataServerVersion(long android_v, long app_v) {

            }

            @Override
            public void allZTkey(List<keydata> zTkey) {
                Log.i(TAG, "allZTkey: " + zTkey.size());
                // The list replaces the empty one set in onCreate, so myoutubeSearch stops showing
                // the failure alert from now on.
                listyoutubekey = zTkey;

                // myoutubeSearch uses showWaitingDialog once listyoutubekey holds a key, and both
                // are set here. Until then a search only shows the failure alert.
                showWaitingDialog = new ShowWaitingDialog(MainActivity.this);
                // play most popular video
                mostpopularVideoSearch();

            }

            @Override
            public void allZTlist(List<YT_ListofPlayList> ztListYT) {
                try{
                    // If updating the adapter throws, the list and its version are not saved, so
                    // the next advertisement-info reply sees the old version and asks for the list
                    // again.
                    videoCategoryAdapter.updateVideoCaegoriesList(ztListYT);
                    sharedPreferencesManager.setListOfCategories(ztListYT);
                    sharedPreferencesManager.setYTListVersion(listCategoruesVersion);
                }catch (Exception e){
                    Log.e(TAG, "allZTlist: "+e.getMessage());
                }
            }

            @Override
            public void allDataComplete(String error) {

            }
        };

        // These three requests only start work; their results come back through the overrides
        // above.
        firebaseManagement.getListKey();

        firebaseManagement.getServerDataVersion();

        firebaseManagement.getAdvertisementInfor();

        voice_btn.bringToFront();
        voice_btn.setClickable(true);
        // The voice button launches another installed app by its package name; if that package is
        // not installed, getLaunchIntentForPackage returns null and the tap does nothing.
        voice_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent launchIntent = getPackageManager().getLaunchIntentForPackage("ai.zalo.kiki.car");
                if (launchIntent != null) {
                    startActivity(launchIntent);//null pointer check in case package name was not found
                }
            }
        });

        // gird view
        List<YouTubeVideo> video = new ArrayList<>(videoSourceObjectList);
        // The copy is empty because the initial list's toArray() returns an empty array; the grid
        // is filled later through gvAdapter.updateList in listvideoUpdate.
        gvAdapter = new GvAdapter(MainActivity.this,video, new GvAdapter.OnGvItemClickListener() {
            @Override
            public void onGvItemClick(YouTubeVideo video) {
                Log.d(TAG, "I clicked" + video.getId());
                playvideobyVideoItem(video);
            }
        });

        try{
            videoListGv.setAdapter(gvAdapter);
        }catch (Exception e){
            Log.e(TAG, "onCreate: "+e.getMessage());
        }

        // Registers the player listeners; the player may become ready at any time after this, and
        // onReady takes care of any pending intent.
        initYouTubePlayerView();

        //searchbox
        searchView = findViewById(R.id.searchBox);
        searchView.clearFocus();

        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs on both gaining and losing focus, so the border is set either way; the
                // places that collapse the search view set the transparent background again.
                searchView.setBackgroundResource(R.drawable.custom_border);
            }
        });

        // onclick suggestion item
        searchView.setOnSuggestionListener(new SearchView.OnSuggestionListener() {
            @Override
            public boolean onSuggestionSelect(int position) {
                // Column 1 is the "suggestion" column of the MatrixCursor built in
                // onQueryTextChange; selecting an item only logs it.
                Cursor cursor = adapter.getCursor();
                cursor.moveToPosition(position);
                Log.d("onSuggestionSelect ",cursor.getString(1));
                return false;
            }

            @Override
            public boolean onSuggestionClick(int position) {
                // The clicked row's text becomes a plain search (mode 0); unlike a typed submit,
                // it is not written to the history database.
                Cursor cursor = adapter.getCursor();
                cursor.moveToPosition(position);
                String  selected_item = cursor.getString(1);
                searchView.onActionViewCollapsed();
                searchView.clearFocus();
                searchView.setBackgroundColor(Color.TRANSPARENT);
                myoutubeSearch(0,selected_item);
                Log.d("Clicked Item",selected_item);

                return false;
            }

        });

        // onclick search
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // search box

                long insertionsuccess = searchDatabase.insertSuggestion(query);
                myoutubeSearch(0,query);

                searchView.onActionViewCollapsed();
                searchView.clearFocus();
                searchView.setBackgroundColor(Color.TRANSPARENT);
                return insertionsuccess != -1;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // send a request to Google's autocomplete service
                new GetGoogleSuggestions(new GetGoogleSuggestions.ReceivedGGSuggestion() {
                    @Override
                    public void getSuggestion(List<String> sugg) {
                        Cursor cursor = searchDatabase.getSuggestions(newText);

                        MatrixCursor autoCompleteCursor = null;

                        // empty cursor used when there is no search history
                        MatrixCursor extras = new MatrixCursor(
                                new String[]{"_id", "suggestion"}
                        );

                        // With no history rows the empty two-column cursor is used, so remote
                        // suggestions can still be appended to it.
                        if (cursor.getCount() != 0) {
                            autoCompleteCursor = Utils.matrixCursorFromCursor(cursor);
                        } else {
                            autoCompleteCursor = extras;
                        }

                        // The count is read before closing the history cursor; it supplies the ids
                        // of the appended rows and the value passed to the adapter.
                        int historyCount = cursor.getCount();
                        cursor.close();

                        // With no remote suggestions the adapter is not replaced, so the previous
                        // dropdown stays even if history matched.
                        if (sugg.size() > 0) {
                            // build an array from the list of returned strings
                            String[] columns = {"suggestion"};
                            int[] to = {R.id.tv_search_text};
                            for (int i = 0; i < sugg.size(); i++) {
                                // Remote rows get ids that continue after the history rows. For
                                // example, with 3 history rows the first suggestion gets id 3 and
                                // the second id 4.
                                autoCompleteCursor.addRow(new Object[]{historyCount + i, sugg.get(i)});
                            }


                            // build the new adapter
                            adapter = new SuggestionSimpleCursorAdapter(getBaseContext(), R.layout.search_autocomplete_row,
                                    autoCompleteCursor, columns, to, 0,historyCount);



                            // tell the searchView to use this new adapter
                            searchView.setSuggestionsAdapter(adapter);
                        }
                    }
                }).execute("http://suggestqueries.google.com/complete/search?output=firefox&hl=vi&q=" + Uri.encode(newText));

                return true;

            }
        });

        ConstraintLayout lock_bg = findViewById(R.id.layout);
        lock_bg.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try{
                            // when the User click background, the keyboard will auto close
                            InputMethodManager imm = (InputMethodManager) MainActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                            // getCurrentFocus() can be null when no view has focus; the resulting
                            // exception is caught below and logged, and the search view is then
                            // left as it was.
                            imm.hideSoftInputFromWindow(MainActivity.this.getCurrentFocus().getWindowToken(), 0);
                            searchView.clearFocus();
                            searchView.setBackgroundColor(Color.TRANSPARENT);
                        }catch (Exception e){
                            Log.e(TAG, "onClick: "+e.getMessage() );
                        }

                    }
                }
        );


        //category list
        RecyclerView videoCategoriesRv = findViewById(R.id.video_categories_rv);
        // Must run before the adapter is built below, which takes videoCategories as its initial
        // list.
        getCategories();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        videoCategoryAdapter = new RvVideoCategoriesAdapter(videoCategories, new RvVideoCategoriesAdapter.onRvCategoriesItemClick() {
            @Override
            public void onCategoriesItemClick(int i) {
                // Categories of type "VC" search in mode 1, which also saves the results as the
                // most popular list; every other type searches in mode 2, and the category id is
                // passed as the query.
                if (videoCategoryAdapter.getCategories().get(i).type.equals("VC")) {
                    myoutubeSearch(1, videoCategoryAdapter.getCategories().get(i).id);
                } else {
                    myoutubeSearch(2, videoCategoryAdapter.getCategories().get(i).id);

                }

            }
        });
        videoCategoriesRv.setLayoutManager(linearLayoutManager);
        videoCategoriesRv.setAdapter(videoCategoryAdapter);



        leftside_rvVideoList = findViewById(R.id.rvVideoList);
        // The same adapter instance serves both the left list and the horizontal list, so one
        // updateList call refreshes both.
        videoListAdapter = new VideoListAdapter(this, videoSourceObjectList, new VideoListAdapter.OnItemVideoClickListener() {
            @Override
            public void onItemVideoClick(YouTubeVideo videoItem) {
                Log.d(TAG, "onItemVideoClick: " + videoItem.getId());
                playvideobyVideoItem(videoItem);

            }
        });


        rvVideoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        leftside_rvVideoList.setLayoutManager(new LinearLayoutManager(this));
        try{
            leftside_rvVideoList.setAdapter(videoListAdapter);
            rvVideoList.setAdapter(videoListAdapter);
        }catch (Exception e){
            Log.e(TAG, "onCreate: "+e.getMessage());
        }


        // Skipping clears the advertisement flag before starting the chosen video, so the next
        // ENDED state is treated as the end of a normal video.
        btnSkipAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                playAdvideFlag = false;
                btnSkipAds.setVisibility(View.GONE);
                beginPlayVideo(mainYoutubeVideo);
            }
        });

        // Register the music broadcast receiver to listen for play/pause state changes
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.android.music.metachanged");
        filter.addAction("com.android.music.playstatechanged");
        filter.addAction("com.android.music.playbackcomplete");
        filter.addAction("com.android.music.queuechanged");
        registerReceiver(musicReceiver, filter);

        mHomeWatcher = new HomeWatcher(this);
        // Pressing Home moves the playing video into picture-in-picture, if the platform version,
        // the app-op permission, the player state and the device feature all allow it.
        mHomeWatcher.setOnHomePressedListener(new OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    if(hasPipPermission()){

                        // Picture-in-picture is entered only while a video is playing or
                        // buffering, so a paused or ended video just goes to the background.
                        if((yt_playerState == PlayerConstants.PlayerState.PLAYING ||yt_playerState == PlayerConstants.PlayerState.BUFFERING)){

                            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                                try {
                                    // Entering can still be refused at run time, for example when
                                    // the activity does not support it, so the exception is caught
                                    // and only logged.
                                    enterPictureInPictureMode();
                                }catch (Exception e){
                                    Log.e(TAG, "onHomePressed PIP Enter: " + e.getMessage());
                                }
                                return;
                            }

                        }
                    }
                }

            }

            @Override
            public void onHomeLongPressed() {

            }
        });
        mHomeWatcher.startWatch();

    }

    /**
     * Reads the picture-in-picture app-op for this uid and package: Q and later use
     * unsafeCheckOpNoThrow, O to P use checkOpNoThrow. Below O it returns false, so on N the home
     * press never enters picture-in-picture, while the button handler does not check this.
     */
    private boolean hasPipPermission(){
        AppOpsManager appOpsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
            return appOpsManager.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(), getPackageName())
                    ==  AppOpsManager.MODE_ALLOWED;
        }else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            return  appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(), getPackageName())
                    ==  AppOpsManager.MODE_ALLOWED;
        }else{
            return  false;
        }
    }


    /**
     * Central play entry. It needs a ready player and a video with an id; a deep link without a
     * "v" parameter therefore plays nothing.
     */
    private void playvideobyVideoItem(YouTubeVideo videoItem) {
        if(youTubePlayer != null && videoItem!= null && videoItem.getId() != null){
            initialOverlayVideo.setVisibility(View.GONE);
            btnSkipAds.setVisibility(View.GONE);

            playAdvideFlag = false;

            // Example: with a limit of 2 and a counter of 0, each click has a coin-flip chance to
            // play the advertisement first; after two advertisement plays the counter reaches 2
            // and every video plays directly.
            long numberOfReplay = sharedPreferencesManager.getAdvertisementNumReplay();
            if (numberOfReplay < maxAdVideoReplay) {
                YouTubeVideo ad = sharedPreferencesManager.getAdvertisementVideoInfor();
                // Without a stored advertisement video the chosen video plays at once, and the
                // counter is not changed.
                if (ad == null) {
                    beginPlayVideo(videoItem);
                } else {
                    if (Utils.getRandomBoolean()) {
                        playAdvideFlag = true;
                        // The chosen video is kept before the advertisement starts so that skip or
                        // ENDED can play it afterwards.
                        mainYoutubeVideo = videoItem;
                        beginPlayVideo(ad);

                        // The counter rises only when the advertisement is actually played, not on
                        // every click.
                        sharedPreferencesManager.setAdvertisementNumReplay(numberOfReplay + 1);
                    } else {
                        beginPlayVideo(videoItem);
                    }
                }
            } else {
                beginPlayVideo(videoItem);
            }
        }
    }

    /**
     * Every start of playback passes through here, so the notification service and replayvideo
     * always refer to the latest video loaded.
     */
    private void beginPlayVideo(YouTubeVideo videoItem) {
        Log.d(TAG, "begin play video: " + videoItem.getId());
        // The last started video is kept so that onError can start it again, once.
        replayvideo = videoItem;
        // The service is started before the video loads; the title and duration come from the list
        // item, not from the player.
        startNotification(videoItem);
        // The library loads the video when the lifecycle is resumed and only cues it otherwise;
        // the VIDEO_CUED branch in onStateChange then starts it anyway.
        YouTubePlayerUtils.loadOrCueVideo(
                youTubePlayer, getLifecycle(),
                videoItem.getId(), 0.0f
        );
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                // The video id comes from the "v" query parameter of the link. If the parameter is
                // absent, getQueryParameter returns null and playvideobyVideoItem plays nothing.
                String videoID = uri.getQueryParameter("v");

                // A deep link carries only an id, so the title, thumbnail and duration are filled
                // with fixed values.
                intentvideo = new YouTubeVideo(videoID, "Unknow",null,"00:00", "0");

                // Before the player is ready the video is kept and the flag set; onReady clears
                // the flag and plays it.
                if(youtubePlayReady_Flag == true){
                    playvideobyVideoItem(intentvideo);
                }else {
                    haveintenttoplay = true;
                }
                Log.i(TAG, "onNewIntent: " + videoID);
            }
        }
    }

    /**
     * Called from onReady only when no newer intent is pending; it plays the link the activity was
     * first launched with, if any.
     */
    private void getIntentAndPlay() {
        Intent intent = getIntent();

        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                String videoID = uri.getQueryParameter("v");
                intentvideo = new YouTubeVideo(videoID, "Unknow",null,"00:00", "0");
                playvideobyVideoItem(intentvideo);
                Log.i(TAG, "onNewIntent: " + videoID);
            }
        }
    }

    /**
     * Runs once the keys arrive. An empty saved list triggers a mode-1 search whose results are
     * saved as the new most popular list; otherwise the saved list is shown.
     */
    private void mostpopularVideoSearch() {

        if (mostPopularVideoList.size() == 0) {

            mostPopularVideoList = sharedPreferencesManager.getList();
            if (mostPopularVideoList.size() == 0) {
                // Mode 1 makes listvideoUpdate both display the results and save them under the
                // most popular key.
                myoutubeSearch(1, "10");
                Log.i(TAG, "mostpopularVideoSearch: From Search");
            } else {
                // Both branches show the saved list in mode 2, so it is not written again. When no
                // date is stored or dayForUpdate gives 7 or more, the date is set to now first.
                DateTime lastestUpdate = sharedPreferencesManager.getYTDateUpdate();
                if(lastestUpdate != null && Utils.dayForUpdate(lastestUpdate) < 7){
                    listvideoUpdate(mostPopularVideoList, 2);
                    Log.i(TAG, "mostpopularVideoSearch: "+lastestUpdate.toString());
                }else {
                    sharedPreferencesManager.setYTDateUpdate(DateTime.now());
                    Log.i(TAG, "mostpopularVideoSearch: From sharedPreferencesManager "+ lastestUpdate);
                    listvideoUpdate(mostPopularVideoList, 2);
                }

            }

        }

    }

    /**
     * updateAll 1 saves the list as most popular; 0 and 2 only display it. Either way both
     * RecyclerViews and the grid get the list, and all three scroll back to the top.
     */
    private void listvideoUpdate(List<YouTubeVideo> sourceList, int updateAll) {
        // clear() acts on the list object held before the swap, and only afterwards does the field
        // point to sourceList.
        videoSourceObjectList.clear();
        videoSourceObjectList = sourceList;
        if (updateAll == 1) {
            mostPopularVideoList = sourceList;
            // Written under the key "YT_MOSTPOPULAR"; mostpopularVideoSearch later reads it back
            // through getList.
            sharedPreferencesManager.setList("YT_MOSTPOPULAR", sourceList);
        }


        // Adapters get the list through updateList; the field swap above does not reach them.
        videoListAdapter.updateList(sourceList);
        gvAdapter.updateList(sourceList);

        videoListGv.smoothScrollToPosition(0);
        if(leftside_rvVideoList!=null){
            leftside_rvVideoList.smoothScrollToPosition(0);
        }

    }

    /**
     * Modes: 0 for typed or suggested text, 1 for the most popular list and "VC" categories, 2 for
     * other categories. The mode also goes to YoutubeSearch and decides in listvideoUpdate whether
     * the results are saved.
     */
    private void myoutubeSearch(int updateAll, String query) {

        // No search can run without a key: none has arrived yet, or the server sent none. The user
        // is told as for a search that found nothing.
        if (listyoutubekey.isEmpty()) {
            new ShowAlertDialog(MainActivity.this) {
                @Override
                public void cancelPress() {
                }

                @Override
                public void okPress() {
                }
            }.showDialogwithOKbutton(R.string.title_announcement, R.string.internet_connection_failure);
            return;
        }

        // The dialog stays open until searchEnded calls killDialog.
        showWaitingDialog.showDialogedit(0, getString(R.string.anoun), getString(R.string.dataloading));

        youtubeSearch = new YoutubeSearch(new SearchResultListener() {
            @Override
            public void searchEnded(List<YouTubeVideo> youTubeVideoList) {

                showWaitingDialog.killDialog();

                // An empty result shows the same connection-failure alert as a missing key, and
                // the current list stays on screen.
                if (youTubeVideoList.size() != 0) {

                    listvideoUpdate(youTubeVideoList, updateAll);

                } else {
                    new ShowAlertDialog(MainActivity.this) {
                        @Override
                        public void cancelPress() {
                        }

                        @Override
                        public void okPress() {
                        }
                    }.showDialogwithOKbutton(
                            R.string.title_announcement, R.string.internet_connection_failure
                    );
                }


            }
        }, MainActivity.this, updateAll);
        // A random key from the Firebase list is passed with each search.
        youtubeSearch.execute(query, listyoutubekey.get(Utils.get_random((listyoutubekey.size()))).value);
    }

    private void initYouTubePlayerView() {
        // The view follows the activity lifecycle; onPause and onStop remove it as an observer
        // again.
        getLifecycle().addObserver(youTubePlayerView);
        // Lets playback continue while the activity is not visible, which the foreground
        // notification service accompanies.
        youTubePlayerView.enableBackgroundPlayback(true);
        // initialize picture-in-picture
        initPictureInPicture(youTubePlayerView);

        youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                super.onReady(youTubePlayer);
                // The flag is set before a pending intent is handled, so a deep link arriving
                // after this point plays at once.
                youtubePlayReady_Flag = true;
                setYouTubePlayer(youTubePlayer);
                setYoutubeControl(youTubePlayerView);
                setPlayPauseVideo(youTubePlayer);
                // A link from onNewIntent has priority; otherwise the launch intent is checked, so
                // at most one video is started here.
                if(haveintenttoplay){
                    Log.i(TAG, "onReady: play video intent");
                    haveintenttoplay = false;
                    playvideobyVideoItem(intentvideo);
                }else {

                    getIntentAndPlay();
                }
            }

            @Override
            public void onError(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerError error) {
                super.onError(youTubePlayer, error);


                // beginPlayVideo sets replayvideo to the same video again, so it is cleared right
                // after; a second error for that video then does not retry.
                if(replayvideo != null){
                    beginPlayVideo(replayvideo);
                    replayvideo = null;
                }
                Log.e(TAG, "onError: "+error.toString() );
            }

            @Override
            public void onVideoId(@NonNull YouTubePlayer youTubePlayer, @NonNull String videoId) {
                super.onVideoId(youTubePlayer, videoId);
                currentVideoId = videoId;
            }

            @Override
            public void onVideoDuration(@NonNull YouTubePlayer youTubePlayer, float duration) {
                super.onVideoDuration(youTubePlayer, duration);
                MainActivity.this.duration = duration;
            }

            @Override
            public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float second) {


                currentSeconds = second;

                // Example: at second 4.8 of the advertisement the button stays hidden; at 5.1 it
                // appears and stays visible until skip or ENDED hides it.
                if (playAdvideFlag) {
                    // the advertisement can be skipped after 5 seconds
                    if (currentSeconds >= 5) {
                        btnSkipAds.setVisibility(View.VISIBLE);
                    }
                }

                count = 0f;
            }

            @Override
            public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState state) {

                // Overlay visibility is updated before the state is stored, and both happen before
                // the cued and ended handling below.
                onNewState(state);
                yt_playerState = state;

                // A cued video, as left by loadOrCueVideo when the lifecycle is not resumed, is
                // started right away.
                if (state == PlayerConstants.PlayerState.VIDEO_CUED) {
                    youTubePlayer.play();
                } else if (state == PlayerConstants.PlayerState.ENDED) {

                    // At the end of the advertisement the stored chosen video starts directly,
                    // bypassing another advertisement decision.
                    if (playAdvideFlag) {
                        playAdvideFlag = false;
                        btnSkipAds.setVisibility(View.GONE);
                        beginPlayVideo(mainYoutubeVideo);
                    } else {
                        // At the end of a normal video a random entry of the current list is
                        // played next, through the usual advertisement check.
                        YouTubeVideo nextVideo = videoSourceObjectList.get(Utils.get_random(videoSourceObjectList.size()));

                        playvideobyVideoItem(nextVideo);
                    }


                }
            }

            @Override
            public void onPlaybackQualityChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlaybackQuality playbackQuality) {
                super.onPlaybackQualityChange(youTubePlayer, playbackQuality);

                // Qualities outside this list, such as "hd1080" from HD1080, pause playback and
                // open the dialog below.
                List<String> pqList = Arrays.asList("hd720", "large", "medium", "small", "tiny", "auto");

                // check the quality is exceed or not
                if (!pqList.contains(playbackQuality.toString().toLowerCase())) {
                    youTubePlayer.pause();

                    // The notification service is told playback stopped; the OK button sends true
                    // again when play resumes.
                    sendNotificationBarMessage(false);

                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setTitle(getResources().getString(R.string.title_exceed_video_quality_notification));
                    builder.setMessage(getResources().getString(R.string.exceed_video_quality_notification));
                    builder.setPositiveButton(getResources().getString(R.string.btn_ok_exceed_video_quality_notification), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            youTubePlayer.play();
                            sendNotificationBarMessage(true);

                        }
                    });
                    builder.setNegativeButton(getResources().getString(R.string.btn_cancel_exceed_video_quality_notification), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Log.d(TAG, "cancel" + currentSeconds);
                            // Cancel reloads the same video id at the last reported second, which
                            // gives the player a new quality choice.
                            youTubePlayer.loadVideo(currentVideoId, currentSeconds);
                        }
                    });
                    builder.show();
                }
            }
        });

    }


    private float count = 0f;

    /**
     * Taps enter picture-in-picture on N and later when the device has the feature, and on older
     * versions show an explanatory dialog.
     */
    private void initPictureInPicture(YouTubePlayerView youTubePlayerView) {
        Button pipButton = findViewById(R.id.enter_pip);


        pipButton.setOnClickListener(view -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                    enterPictureInPictureMode();
                }
            } else {
                new AlertDialog.Builder(this)
                        .setTitle("Can't enter picture in picture mode")
                        .setMessage("In order to enter picture in picture mode you need a SDK version >= N.")
                        .show();
            }
        });
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, @NonNull Configuration newConfig) {
        // The two-argument callback exists in the platform only from O, so super is called only on
        // those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        }

        // Entering picture-in-picture applies the fullscreen guideline values so the player fills
        // the small window; leaving restores the normal layout.
        if (isInPictureInPictureMode) {
            setGuidlineBtnFullScreen(false);
        } else {
            setGuidlineBtnFullScreen(true);
        }

    }

    @Override
    protected void onPause() {
        // The player view stops following the lifecycle when the activity pauses; nothing shown
        // here adds it back on resume.
        getLifecycle().removeObserver(youTubePlayerView);
        super.onPause();
    }

    @Override
    protected void onStop() {
        getLifecycle().removeObserver(youTubePlayerView);

        super.onStop();
    }


    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        // The single-argument variant also toggles the player's own fullscreen mode at each
        // change.
        youTubePlayer.toggleFullscreen();
    }

    private void setPlayPauseVideo(YouTubePlayer youTubePlayer) {
        btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resuming hides the button at once and restarts the hide timer; pausing leaves
                // the button visible and schedules it to hide after ten seconds.
                if (isPaused) {
                    youTubePlayer.play();

                    btnPause.setVisibility(View.INVISIBLE);
                    btnPause.setImageResource(R.drawable.ic_baseline_pause_24);
                    resetHidePauseButtonTimer();

                } else {
                    youTubePlayer.pause();
                    btnPause.setImageResource(R.drawable.ic_baseline_play_arrow_24);

                    startHidePauseButtonTimer();

                }

                // Sent before the toggle, so the value is true when playback resumes and false
                // when it pauses.
                sendNotificationBarMessage(isPaused);
                isPaused = !isPaused;
            }
        });
    }

    // Receiver to listen for music state changes
    private BroadcastReceiver musicReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.android.music.playstatechanged")) {
                // Get the play state from the intent extras
                boolean isPlaying = intent.getBooleanExtra("playing", false);

                // Updated even before the player exists, so the pause button's next tap matches
                // the last broadcast.
                isPaused = !isPlaying;


                // Check if the play state is paused
                if (youTubePlayer != null) {

                    if (!isPlaying) {


                        // Pause the YouTubePlayerView
                        youTubePlayer.pause();
                    } else {
                        // Resume the YouTubePlayerView
                        youTubePlayer.play();
                    }
                }
            }
        }
    };

    /**
     * Any pending hide is removed first so that at most one is ever queued; the button hides ten
     * seconds after the last call.
     */
    private void startHidePauseButtonTimer() {
        handler.removeCallbacks(hidePauseButtonRunnable);
        handler.postDelayed(hidePauseButtonRunnable, HIDE_PAUSE_BUTTON_DELAY);
    }

    private void resetHidePauseButtonTimer() {
        handler.removeCallbacks(hidePauseButtonRunnable);
        startHidePauseButtonTimer();
    }

    /**
     * A single tap on the player overlay shows the button and schedules it to hide again.
     */
    private void showPauseButton() {
        btnPause.setVisibility(View.VISIBLE);
        startHidePauseButtonTimer();
    }

    private void hidePauseButton() {
        btnPause.setVisibility(View.INVISIBLE);
    }

    /**
     * Tells single from double taps by counting taps within 200 ms: one tap shows the pause
     * button, two toggle fullscreen and reset the icon to pause.
     */
    private void setYoutubeControl(YouTubePlayerView youTubePlayer) {

        youtubeControl.setOnClickListener(
                new View.OnClickListener() {
                    // Each tap posts its own delayed check. With two quick taps the first check
                    // sees 2, acts and resets to 0, so the second check sees 0 and does nothing;
                    // with three taps the first check sees 3 and nothing happens.
                    private int clickCount = 0;

                    @Override
                    public void onClick(View v) {
                        clickCount++;

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (clickCount == 1) {
                                    // Single click action

                                    showPauseButton();

                                } else if (clickCount == 2) {
                                    // Double click action
                                    Log.d(TAG, "double clicked!!");
                                    setGuidlineBtnFullScreen(isFullScreen);
                                    isFullScreen = !isFullScreen;

                                    btnPause.setImageResource(R.drawable.ic_baseline_pause_24);


                                }

                                // Reset the click count
                                clickCount = 0;
                            }
                        }, 200); // Delay to detect double click

                    }
                }
        );
    }

    /**
     * state true leaves fullscreen, false enters it. Guideline fractions of the parent are read
     * from string resources, so each must parse as a float or parseFloat throws.
     */
    private void setGuidlineBtnFullScreen(boolean state) {
        float ytube_top = 0f,ytube_bottom =0f,ytube_left = 0f, ytube_right=0f;
        float btn_pause_left =0f, btn_pause_right = 0f;

        if (state) {
            fullScreenHelper.exitFullScreen();
            ytube_top = Float.parseFloat(getResources().getString(R.string.ytube_top));
            ytube_bottom = Float.parseFloat(getResources().getString(R.string.ytube_bottom));
            ytube_left = Float.parseFloat(getResources().getString(R.string.ytube_left));
            ytube_right= Float.parseFloat(getResources().getString(R.string.ytube_right));
            btn_pause_left = Float.parseFloat(getResources().getString(R.string.btn_pause_left));
            btn_pause_right = Float.parseFloat(getResources().getString(R.string.btn_pause_right));

        } else {
            fullScreenHelper.enterFullScreen();
            ytube_top = Float.parseFloat(getResources().getString(R.string.ytube_fullscreen_top));
            ytube_bottom = Float.parseFloat(getResources().getString(R.string.ytube_fullscreen_bottom));
            ytube_left = Float.parseFloat(getResources().getString(R.string.ytube_fullscreen_left));
            ytube_right= Float.parseFloat(getResources().getString(R.string.ytube_fullscreen_right));
            btn_pause_left = Float.parseFloat(getResources().getString(R.string.btn_pause_fullscreen_left));
            btn_pause_right = Float.parseFloat(getResources().getString(R.string.btn_pause_fullscreen_right));
        }
        // Each guideline's LayoutParams are changed in place and then set back, which makes the
        // ConstraintLayout lay out again with the new fractions.
        ConstraintLayout.LayoutParams ytubeBottomLayout = (ConstraintLayout.LayoutParams) guidelineYtubeBottom.getLayoutParams();
        ConstraintLayout.LayoutParams ytubeTopLayout  = (ConstraintLayout.LayoutParams) guidelineYtubeTop.getLayoutParams();
        ConstraintLayout.LayoutParams ytubeLeftLayout = (ConstraintLayout.LayoutParams) guidelineYtubeLeft.getLayoutParams();
        ConstraintLayout.LayoutParams ytubeRightLayout = (ConstraintLayout.LayoutParams) guidelineYtubeRight.getLayoutParams();


        ytubeLeftLayout.guidePercent  = ytube_left;
        ytubeRightLayout.guidePercent = ytube_right;
        ytubeTopLayout.guidePercent = ytube_top;
        ytubeBottomLayout.guidePercent = ytube_bottom;

        guidelineYtubeLeft.setLayoutParams(ytubeLeftLayout);
        guidelineYtubeRight.setLayoutParams(ytubeRightLayout);
        guidelineYtubeTop.setLayoutParams(ytubeTopLayout);
        guidelineYtubeBottom.setLayoutParams(ytubeBottomLayout);
        
        ConstraintLayout.LayoutParams btnPauseLeftlayout = (ConstraintLayout.LayoutParams) guidelineBtnPauseLeft.getLayoutParams();
        ConstraintLayout.LayoutParams btnPauseRightlayout = (ConstraintLayout.LayoutParams) guidelineBtnPauseRight.getLayoutParams();
        btnPauseLeftlayout.guidePercent = btn_pause_left;
        btnPauseRightlayout.guidePercent = btn_pause_right;
        guidelineBtnPauseLeft.setLayoutParams(btnPauseLeftlayout);
        guidelineBtnPauseRight.setLayoutParams(btnPauseRightlayout);



    }

    /**
     * PAUSED shows the controller, PLAYING hides both overlays, and ENDED shows the grid of
     * videos; other states leave visibility as it is.
     */
    private void onNewState(@NonNull PlayerConstants.PlayerState state) {
        if (state == PlayerConstants.PlayerState.PAUSED) {

            youtubeController.setVisibility(View.VISIBLE);
            videoListGv.setVisibility((View.GONE));
        } else if (state == PlayerConstants.PlayerState.PLAYING) {
            youtubeController.setVisibility(View.GONE);
            videoListGv.setVisibility((View.GONE));
        } else if(state == PlayerConstants.PlayerState.ENDED){
            // show end video list
            videoListGv.setVisibility((View.VISIBLE));
            youtubeController.setVisibility((View.GONE));
        }


    }

    private void getCategories() {
        // Reads the categories saved by allZTlist in an earlier run; this list is shown until a
        // newer list version arrives.
        videoCategories = sharedPreferencesManager.getListOfCategories();
    }


    private void fillSearchItemList() {
        // Builds a fixed list of six entries, each with either a search or a history icon.
        searchAutocompleteList = new ArrayList<>();
        searchAutocompleteList.add(new SearchAutocompleteItem("Ve Dau Mai Toc Nguoi Thuong", R.drawable.ic_baseline_search_24));
        searchAutocompleteList.add(new SearchAutocompleteItem("Sau Tim Thiep Hong", R.drawable.ic_baseline_search_24));
        searchAutocompleteList.add(new SearchAutocompleteItem("Baby Xin Anh Dung Quay Got", R.drawable.ic_baseline_history_24));
        searchAutocompleteList.add(new SearchAutocompleteItem("lose you to love me", R.drawable.ic_baseline_search_24));
        searchAutocompleteList.add(new SearchAutocompleteItem("Baby", R.drawable.ic_baseline_search_24));
        searchAutocompleteList.add(new SearchAutocompleteItem("Nguoi La oi", R.drawable.ic_baseline_history_24));

    }

    /***
     * Start notification bar
     * ***/

    private void startNotification(YouTubeVideo videoItem){
        // Start the foreground service
        Intent serviceIntent = new Intent(getApplicationContext(), MediaSessionService.class);

        //prepare data to send to service

        Bundle bundle = new Bundle();

        bundle.putString("TITLE",videoItem.getTitle());

        // The duration string of the item is turned into seconds by Utils.duration2second;
        // deep-link videos carry "00:00" here.
        bundle.putLong("DURATION",Utils.duration2second(videoItem.getDuration()));

        serviceIntent.putExtras(bundle);
        // On O and later this starts the service as a foreground service, which must then call
        // startForeground within the platform's time limit.
        ContextCompat.startForegroundService(getApplicationContext(), serviceIntent);
    }

    /**
     * Sends the video's title and duration in seconds as a local broadcast to the notification
     * side, without starting the service.
     */
    private void sendNotificationBarMessage(YouTubeVideo videoItem){

        //prepare data to send to service
        Intent intent = new Intent(Utils.BROADCAST_YOUTUBE_INFOR);
        // add data
        intent.putExtra("TITLE",videoItem.getTitle());

        intent.putExtra("DURATION",Utils.duration2second(videoItem.getDuration()));
        LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(intent);


    }

    /**
     * Sends only the play state, true for playing and false for paused, on the same local
     * broadcast action.
     */
    private void sendNotificationBarMessage(Boolean state){

        //prepare data to send to service
        Intent intent = new Intent(Utils.BROADCAST_YOUTUBE_INFOR);
        // add data
        intent.putExtra("STATE",state);
        LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in onCreate, and releases the player view last.
        unregisterReceiver(musicReceiver);
        mHomeWatcher.stopWatch();
        youTubePlayerView.release();

    }
}
