/*
 * Shows the videos of one channel passed in the launching intent, loading pages in the background
 * and appending them to that channel's collection. Reaching the last row or pulling to refresh
 * leads to loadItems, which fetches and parses on a single worker thread and then posts
 * onItemsLoaded to the main thread. onItemsLoaded attaches or refreshes the adapter and shows or
 * removes the footer according to hasMore. The isLoading flag, set when a load starts and cleared
 * when it ends, keeps scroll events from queuing overlapping loads. A separate model,
 * playlistChannelModel, gathers up to two batches of fifty YouTube videos for the toolbar playlist
 * button, and the playlist screen then opens with a link built from their ids.
 */
package tk.talmetra.android.talmetra.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.adapters.video.VideoChannelListAdapter;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.custom.CompatibilityUtils;
import tk.talmetra.android.talmetra.custom.Toolbox;
import tk.talmetra.android.talmetra.databinding.ActivityVideoChannelListBinding;
import tk.talmetra.android.talmetra.managers.VideoDialogManager;
import tk.talmetra.android.talmetra.models.ChannelModel;
import tk.talmetra.android.talmetra.models.DMVideoModel;
import tk.talmetra.android.talmetra.models.DMVideosCollectionModel;
import tk.talmetra.android.talmetra.models.VideoModelInterface;
import tk.talmetra.android.talmetra.models.YoutubeChannel;
import tk.talmetra.android.talmetra.models.YoutubeVideoModel;
import tk.talmetra.android.talmetra.models.YoutubeVideosCollectionModel;

public class VideoChannelListActivity
        extends BaseBarActivity<ActivityVideoChannelListBinding>
        implements AbsListView.OnScrollListener {
    /**
     * Batch size for playlist fetches. A first batch that comes back with exactly this many videos
     * triggers one more fetch.
     */
    private static final int MAX_FEEDS_COUNT = 50;

    /**
     * Keys for the launching intent's extras; onCreate reads the tab name, channel model, category
     * name and the boolean flag.
     */
    public static String VIDEO_CATEGORY_NAME_KEY = "videoCategoryName";
    public static String VIDEO_SCREEN_TAB_NAME_KEY = "videoScreenTabName";
    public static String VIDEO_CHANNEL_MODEL_KEY = "videoChannelModel";
    public static String VIDEO_PAGE_MODEL_KEY = "videoPageModel";
    public static String IS_FROM_BALLINA_SCREEN = "isFromBallinaScreen";

    /**
     * Channel taken from the intent. Its YouTube or DM collection is the data the adapter shows,
     * and later pages are appended to it in place.
     */
    private ChannelModel channelModel;
    /**
     * Built in onCreate from the channel's page id, id and type, so playlist fetches fill their
     * own collection instead of the list's.
     */
    private ChannelModel playlistChannelModel;
    private View footerView;
    private VideoDialogManager dialogManager;
    private Navigator navigator;
    private String categoryName;
    private VideoChannelListAdapter adapter;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExecutorService executor;
    /**
     * Set on the calling thread before a load is queued and cleared on the main thread when it
     * ends; onScrollToBottom does nothing while it is set.
     */
    private boolean isLoading = false;
    /**
     * Set on the worker thread once the playlist batches are complete; onItemsLoaded opens the
     * playlist screen only when it is true.
     */
    private boolean allPlaylistItemsLoaded = false;
    private Boolean isFromBallinaScreen = false;

    /**
     * True when the flag came in the intent or when the channel arrived without a collection for
     * its source, so onCreate must fetch before anything can show.
     */
    private boolean firstLoadingNeeded() {
        if (isFromBallinaScreen) return true;
        if (channelModel.isYouTube()) {
            return channelModel.getYoutubeVideosCollectionModel() == null;
        }
        return channelModel.getDmVideosCollectionModel() == null;
    }

    /**
     * Joins the video ids with commas after the embed URL prefix; for example, ids a, b and c give
     * "...playlist=a,b,c". YouTube ids come from the playlist model and DM ids from the list's own
     * collection. It also hides the spinner and overlay that the playlist button showed.
     */
    private String getPlaylistLink() {
        StringBuilder result = new StringBuilder();
        result.append("https://www.youtube.com/embed/?autoplay=1&enablejsapi=1&playlist=");
        if (channelModel.isYouTube()) {
            ArrayList<YoutubeVideoModel> videos = playlistChannelModel.getYoutubeVideosCollectionModel().getYoutubeVideoModels();
            for (YoutubeVideoModel model : videos) {
                result.append(model.getVideoId());
                if (videos.indexOf(model) != videos.size() - 1) {
                    result.append(",");
                }
            }
        } else {
            ArrayList<DMVideoModel> videos = channelModel.getDmVideosCollectionModel().getDmVideoModels();
            for (DMVideoModel model : videos) {
                result.append(model.getId());
                if (videos.indexOf(model) != videos.size() - 1) {
                    result.append(",");
                }
            }
        }
        if (getBinding() != null) {
            getBinding().progress.setVisibility(View.GONE);
            getBinding().activityVideoChannelOverlay.setVisibility(View.GONE);
        }
        return result.toString();
    }

    /**
     * For YouTube, there is more when the reported total exceeds the loaded count; for example, a
     * total of 120 with 30 loaded gives true. For DM it uses the last page's flag. With no
     * collection yet it returns false, so no footer appears before the first load.
     */
    private boolean hasMore() {
        if (channelModel.isYouTube()) {
            YoutubeVideosCollectionModel collectionModel = channelModel.getYoutubeVideosCollectionModel();
            if (collectionModel == null) return false;
            return (collectionModel.getVideosCount() > collectionModel.getYoutubeVideoModels().size());
        }
        DMVideosCollectionModel collectionModel = channelModel.getDmVideosCollectionModel();
        if (collectionModel == null) return false;
        return collectionModel.isHasMore();
    }

    /**
     * Runs on the main thread. After a playlist load it launches the playlist screen only once all
     * batches are in. After a list load, the first page creates the adapter, and later pages drop
     * the footer once nothing remains and then refresh the list.
     */
    private void onItemsLoaded(boolean isFromPlaylist) {
        isLoading = false;
        if (getBinding() == null) return;
        getBinding().swipeLayout.setRefreshing(false);
        if (isFromPlaylist) {
            if (allPlaylistItemsLoaded) {
                Intent intent = new Intent(VideoChannelListActivity.this, VideoPlaylistActivity.class);
                intent.putExtra(VideoPlaylistActivity.PLAYLIST_KEY, getPlaylistLink());
                startActivity(intent);
            }
        } else {
            if (adapter == null) {
                adapter = new VideoChannelListAdapter(this, channelModel);
                if (hasMore())
                    getBinding().activityVideoChannelListview.addFooterView(footerView);
                getBinding().activityVideoChannelListview.setAdapter(adapter);
            } else {
                if (!hasMore()) {
                    getBinding().activityVideoChannelListview.removeFooterView(footerView);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * All calls share one single-thread executor, so tasks run one after another and never at
     * once.
     */
    private void loadItems(final int limit, final int pageId,
                           final boolean isFromPlaylist) {
        // Setting the flag here rather than inside the task means the very next scroll event
        // already sees it.
        isLoading = true;
        if (executor == null) executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            // Both page ids are cleared before every fetch; for channel or user sources,
            // parseChannelModel then stores the uploads playlist id in the model used for the URL.
            channelModel.setPageId(null);
            playlistChannelModel.setPageId(null);
            String urlString;
            if (channelModel.isYouTube()) {
                if (channelModel.isChannel() || channelModel.isUser()) {
                    if (isFromPlaylist) parseChannelModel(playlistChannelModel);
                    else parseChannelModel(channelModel);
                }
                // For YouTube the URL is built only from the model and the limit, so the pageId
                // argument matters only for DM.
                urlString = Toolbox.getURLString(Toolbox.urlForYoutubeVideoPlaylistv3(
                        isFromPlaylist ? playlistChannelModel : channelModel, limit));
            } else {
                urlString = Toolbox.getURLString(Toolbox.urlForDmVideoPageModel(channelModel, pageId, limit));
            }
            // A failed fetch posts back only to clear isLoading, the refresh indicator and the
            // playlist overlay.
            if (urlString == null) {
                mainHandler.post(() -> {
                    isLoading = false;
                    if (getBinding() == null) return;
                    getBinding().swipeLayout.setRefreshing(false);
                    getBinding().progress.setVisibility(View.GONE);
                    getBinding().activityVideoChannelOverlay.setVisibility(View.GONE);
                });
                return;
            }

            if (channelModel.isYouTube()) {
                // A second request fetches details for the parsed videos; if it returns null, the
                // models from the list response are kept as they are.
                YoutubeVideosCollectionModel collection = YoutubeVideosCollectionModel.parse(urlString);

                String videosInfo = Toolbox.getURLString(Toolbox.urlForGetYoutubeVideoInfo(collection.getYoutubeVideoModels()), true);
                if (videosInfo != null) {
                    collection.setYoutubeVideoModels(YoutubeVideoModel.parseVideosInfo(videosInfo));
                }

                // The first YouTube response goes into the list's collection even for a playlist
                // load. Later list pages append their videos and take over the next-page token and
                // the total count.
                if (channelModel.getYoutubeVideosCollectionModel() == null) {
                    channelModel.setYoutubeVideosCollectionModel(collection);
                } else if (isFromPlaylist) {
                    YoutubeVideosCollectionModel youtubeVideosCollectionModel = playlistChannelModel.getYoutubeVideosCollectionModel();
                    if (youtubeVideosCollectionModel == null) {
                        playlistChannelModel.setYoutubeVideosCollectionModel(collection);
                        // A full batch suggests there may be more videos. The new task is queued
                        // on the same single-thread executor, so it runs only after this one has
                        // finished.
                        if (collection.getYoutubeVideoModels().size() == MAX_FEEDS_COUNT) {
                            loadItems(MAX_FEEDS_COUNT, MAX_FEEDS_COUNT, true);
                        } else allPlaylistItemsLoaded = true;
                    } else {
                        // The second batch is appended and the playlist is marked complete
                        // whatever its size, so there are never more than two batches.
                        youtubeVideosCollectionModel.getYoutubeVideoModels().addAll(collection.getYoutubeVideoModels());
                        allPlaylistItemsLoaded = true;
                    }
                } else {
                    YoutubeVideosCollectionModel currentCollection = channelModel.getYoutubeVideosCollectionModel();
                    currentCollection.setNextPageToken(collection.getNextPageToken());
                    currentCollection.setVideosCount(collection.getVideosCount());
                    currentCollection.getYoutubeVideoModels().addAll(collection.getYoutubeVideoModels());
                }
            } else {
                // Here the next page is chosen by pageId, the page number that loadNext works out
                // from the adapter count.
                DMVideosCollectionModel collection = DMVideosCollectionModel.parse(urlString);
                if (channelModel.getDmVideosCollectionModel() == null) {
                    channelModel.setDmVideosCollectionModel(collection);
                } else {
                    // Appending also carries the page's has-more flag forward for hasMore.
                    channelModel.getDmVideosCollectionModel().setHasMore(collection.isHasMore());
                    channelModel.getDmVideosCollectionModel().getDmVideoModels()
                            .addAll(collection.getDmVideoModels());
                }
            }
            // Views may be touched only on the main thread, so the UI update is posted back to it.
            mainHandler.post(() -> onItemsLoaded(isFromPlaylist));
        });
    }

    /**
     * Fetches the channel data, stores its uploads playlist id as the model's page id and clears
     * the model's channel flag.
     */
    private void parseChannelModel(ChannelModel channelModel) {
        String channelData = Toolbox.getURLString(Toolbox.urlForYoutubeVideoChannelv3(channelModel), true);
        YoutubeChannel youtubeChannel = YoutubeChannel.parse(channelData);
        channelModel.setPageId(youtubeChannel.getUploadsPlaylistId());
        channelModel.setChannel(false);
    }

    /**
     * Page number example: with 30 rows in the adapter, 30 / 10 + 1 gives page 4.
     */
    private void loadNext() {
        // Pages of 10; the first page passes 1, later ones the number of the next page.
        loadItems(10, adapter == null ? 1 : adapter.getCount() / 10 + 1, false);
    }

    /**
     * Called on every scroll event that reaches the bottom; the isLoading check stops repeated
     * events from queuing duplicate pages.
     */
    private void onScrollToBottom() {
        if (isLoading) return;
        if (hasMore()) loadNext();
    }

    /**
     * Used both by pull-to-refresh and by the first load. It detaches the adapter and footer and
     * drops both collections, so loadNext requests page 1 and onItemsLoaded builds a fresh
     * adapter.
     */
    private void reloadRibbon() {
        if (getBinding() == null) return;
        getBinding().activityVideoChannelListview.setAdapter(null);
        if (footerView != null) {
            getBinding().activityVideoChannelListview.removeFooterView(footerView);
        }
        adapter = null;
        channelModel.setYoutubeVideosCollectionModel(null);
        channelModel.setDmVideosCollectionModel(null);
        loadNext();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onBackButtonPressed() {
        // Plays the slide-right animation for leaving the screen; onBackPressed calls it right
        // after finish.
        overridePendingTransition(R.anim.push_right_out, R.anim.push_right_in);
    }

    @Override
    public void onBackPressed() {
        finish();
        onBackButtonPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slide-left animation for entering the screen.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        if (getBinding() == null) return;
        CommonUtils.setColorScheme(getBinding().swipeLayout);
        getBinding().swipeLayout.setOnRefreshListener(this::reloadRibbon);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated once and reused, because the footer is added to and removed from the list
        // several times.
        footerView = inflater.inflate(R.layout.video_list_footer, null);

        getIntent().getStringExtra(VIDEO_SCREEN_TAB_NAME_KEY);
        channelModel = (ChannelModel) getIntent().getSerializableExtra(VIDEO_CHANNEL_MODEL_KEY);
        categoryName = getIntent().getStringExtra(VIDEO_CATEGORY_NAME_KEY);
        isFromBallinaScreen = getIntent().getBooleanExtra(IS_FROM_BALLINA_SCREEN, false);

        // Only the page id, id and type are copied, so the playlist model starts with no
        // collection.
        playlistChannelModel = new ChannelModel();
        playlistChannelModel.setPageId(channelModel.getPageId());
        playlistChannelModel.setId(channelModel.getId());
        playlistChannelModel.setType(channelModel.getType());

        getBinding().activityVideoChannelListview.setOnScrollListener(this);
        dialogManager = new VideoDialogManager(this);

        if (channelModel != null)
            setActionBarTitle(channelModel.getName());

        // When the intent's channel already carries a collection, the footer and adapter are set
        // up at once; on tablets with more to load, the next page is requested straight away.
        boolean hasMore = hasMore();
        if (hasMore)
            getBinding().activityVideoChannelListview.addFooterView(footerView);
        adapter = new VideoChannelListAdapter(this, channelModel);
        getBinding().activityVideoChannelListview.setAdapter(adapter);

        if (CompatibilityUtils.isTablet(this) && hasMore) loadNext();
        navigator = new Navigator(VideoChannelListActivity.this);
        // The header count is subtracted inside getCurrentVideo. Analytics are recorded even when
        // the row is not a video, but the watch page opens only for a real video.
        getBinding().activityVideoChannelListview.setOnItemClickListener((parent, view, position, id) -> {
            if (adapter == null) return;
            VideoModelInterface videoModel = getCurrentVideo(position);
            if (isFromBallinaScreen) {
                if (videoModel != null) analyticsTrackerManager.trackBallinaVideoItemClick(videoModel.getTitleString());
                analyticsTrackerManager.trackBallinaVideoItemClick();
            } else analyticsTrackerManager.trackBallinaVideoChannelItemClick(categoryName, channelModel.getName());
            if (videoModel != null)
                navigator.showWebPopup("https://www.youtube.com/watch?v=" + videoModel.getVideoModelId());
        });
        // Returns true, and so consumes the long press, only when the row maps to a video.
        getBinding().activityVideoChannelListview.setOnItemLongClickListener((parent, view, position, id) -> {
            VideoModelInterface videoModel = getCurrentVideo(position);
            if (videoModel != null) {
                dialogManager.showSelectAppToShowVideoDialog(videoModel, null);
                return true;
            }
            return false;
        });
        // The refresh indicator is turned on through the layout's message queue rather than
        // directly, while reloadRibbon replaces the adapter created above with a fresh load.
        if (firstLoadingNeeded()) {
            getBinding().swipeLayout.post(() -> getBinding().swipeLayout.setRefreshing(true));
            reloadRibbon();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown lets queued tasks finish; their posted callbacks stop early when getBinding
        // returns null.
        if (executor != null) executor.shutdown();
    }

    /**
     * The toolbar's playlist button collects the channel's videos and opens them in the playlist
     * screen; only a YouTube load marks the playlist as complete.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The playlist button appears only for YouTube channels. Each press clears the playlist
        // collection and the completion flag before fetching again.
        if (channelModel.isYouTube()) {
            setPlayPlaylistButton(menu, item -> {
                getBinding().progress.setVisibility(View.VISIBLE);
                getBinding().activityVideoChannelOverlay.setVisibility(View.VISIBLE);
                playlistChannelModel.setYoutubeVideosCollectionModel(null);
                allPlaylistItemsLoaded = false;
                loadItems(MAX_FEEDS_COUNT, MAX_FEEDS_COUNT, true);
                return true;
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        analyticsTrackerManager.trackVideoChannelScreen();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // The bottom is reached when the first visible index plus the visible count equals the
        // total. For example, 5 + 8 with 13 items counts, and the footer row is included in that
        // total.
        if (totalItemCount > 0) {
            if (firstVisibleItem + visibleItemCount == totalItemCount) {
                onScrollToBottom();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Maps a list position to a video after subtracting header rows. A position at or beyond the
     * collection size, such as the footer row, returns null, as does a missing collection.
     */
    private VideoModelInterface getCurrentVideo(int position) {
        position -= (getBinding() == null ? 0 : getBinding().activityVideoChannelListview.getHeaderViewsCount());
        if (channelModel.isYouTube()) {
            YoutubeVideosCollectionModel collection = channelModel.getYoutubeVideosCollectionModel();
            if (collection == null || collection.getYoutubeVideoModels() == null ||
                    position >= collection.getYoutubeVideoModels().size()) return null;
            return collection.getYoutubeVideoModels().get(position);
        }
        DMVideosCollectionModel videosCollectionModel = channelModel.getDmVideosCollectionModel();
        if (videosCollectionModel == null || videosCollectionModel.getDmVideoModels() == null ||
                position >= videosCollectionModel.getDmVideoModels().size()) return null;
        return videosCollectionModel.getDmVideoModels().get(position);
    }

    @Override
    public ActivityVideoChannelListBinding bindingInflater(LayoutInflater inflater) {
        // Supplies the view binding for this screen's layout.
        return ActivityVideoChannelListBinding.inflate(inflater);
    }
}
