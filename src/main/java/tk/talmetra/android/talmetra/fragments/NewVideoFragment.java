/*
 * Shows the video tab, including search, bookmarks and per-channel video ribbons. initUI sets up
 * the toolbar and swipe layout, then calls loadData. loadData fetches the video list with OkHttp,
 * parses it into a VideosModel and builds a VideoAdapter on the callback thread. It then posts
 * populateVideoList to the UI thread, which attaches the adapter and creates a VideoRibbonsLoader.
 * As the adapter shows each channel row, it asks the loader to download that ribbon. The loader
 * reports back through videoRibbonsFinishedDownloading and videoRibbonsShouldAutoRetry.
 * videoModelHelperList is shared with the adapter and scanned to find the row whose ribbon
 * finished. The search text is kept in constraint, so a reload builds its adapter with the current
 * filter.
 */
package tk.talmetra.android.talmetra.fragments;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.activities.Navigator;
import tk.talmetra.android.talmetra.adapters.video.VideoAdapter;
import tk.talmetra.android.talmetra.custom.ColorUtils;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.custom.CustomOkHttpCallback;
import tk.talmetra.android.talmetra.custom.LajmeUtils;
import tk.talmetra.android.talmetra.custom.OkHttpManager;
import tk.talmetra.android.talmetra.custom.VideoModelHelper;
import tk.talmetra.android.talmetra.custom.VideoRibbonsLoader;
import tk.talmetra.android.talmetra.databinding.FragmentVideoNewBinding;
import tk.talmetra.android.talmetra.fragments.base.BaseBarFragment;
import tk.talmetra.android.talmetra.listeners.VideoListListener;
import tk.talmetra.android.talmetra.models.ChannelModel;
import tk.talmetra.android.talmetra.models.VideoModelInterface;
import tk.talmetra.android.talmetra.models.VideosModel;

public class NewVideoFragment extends BaseBarFragment<FragmentVideoNewBinding> implements VideoRibbonsLoader.VideoRibbonsLoaderListener {

    private VideoAdapter adapter;
    private VideoRibbonsLoader ribbonsLoader;

    /**
     * The same instance is handed to each new VideoAdapter, cleared in populateVideoList, and
     * searched by section and channel when a ribbon finishes.
     */
    private SparseArray<VideoModelHelper> videoModelHelperList;
    /**
     * One counter is shared by every ribbon, not kept per channel.
     */
    private int autoRetryCompleteCount = 0;
    private Navigator navigator;
    /**
     * With the <= check, calls see counts 0, 1, 2 and 3 and return true, so four retries are
     * allowed before the fifth request returns false.
     */
    private static final int RIBBON_AUTO_RETRY_COUNT = 3;
    /**
     * Last search text, passed into each new adapter so a reload keeps the filter.
     */
    private String constraint;

    /**
     * The navigator is held only in a field, so a recreated fragment has none and onCreateView
     * falls back to getNavigator().
     */
    public static NewVideoFragment newInstance(Navigator navigator) {
        NewVideoFragment fragment = new NewVideoFragment();
        fragment.navigator = navigator;

        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (navigator == null) {
            this.navigator = getNavigator();
        }
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_video_search_bookmarks, menu);

        // Without an activity, the menu stays inflated but gets no listeners.
        if (getActivity() == null) {
            return;
        }

        MenuItem bookmarkItem = menu.findItem(R.id.action_bookmark);
        ColorUtils.tintMenuIcon(bookmarkItem, R.color.toolbar_tint_color);
        // Returning true consumes the click after opening the saved videos screen.
        bookmarkItem.setOnMenuItemClickListener(item -> {
            return openSavedVideos(item);
        });

        final SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        final SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();

        // Opening search hides the logo and the bookmark icon, and closing search restores them.
        searchView.setOnSearchClickListener(clickedView -> {
            hideToolbarLogo(bookmarkItem, clickedView);
        });
        searchView.setOnCloseListener(() -> {
            return showToolbarLogo(searchView, bookmarkItem);
        });
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));

        // Typing and submitting both apply the same filter. Returning true marks the event as
        // handled.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                NewVideoFragment.this.videoSearchMenu(newText);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                NewVideoFragment.this.videoSearchMenu(query);
                return true;
            }
        });
    }

    private boolean openSavedVideos(MenuItem item) {
        navigator.showVideoSavedListActivity();
        return true;
    }

    private void hideToolbarLogo (MenuItem item, View searchView) {
        if (getBinding() != null) {
            getBinding().localToolbar.toolbarLogo.setVisibility(View.GONE);
        }
        item.setVisible(false);
    }

    private boolean showToolbarLogo(SearchView searchView, MenuItem item) {
        if (getBinding() != null) {
            getBinding().localToolbar.toolbarLogo.setVisibility(View.VISIBLE);
        }

        searchView.clearFocus();
        item.setVisible(true);

        // Returning false lets SearchView carry out its own close behaviour after the logo is
        // restored.
        return false;
    }


    @Override
    public void onResume() {
        super.onResume();
        analyticsTrackerManager.trackVideoMainScreen();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
    }

    private void initUI() {
        FragmentVideoNewBinding binding = getBinding();
        if (binding == null) {
            return;
        }
        toolbar = binding.localToolbar.toolbar;
        setupToolbar(toolbar, getActivity());
        // Posted so the spinner is turned on after the swipe layout has been laid out.
        binding.swipeLayout.post(() -> {
            refreshSpinner(binding);
        });
        // Pull-to-refresh removes any error message and reloads the whole list, not just one
        // ribbon.
        binding.swipeLayout.setOnRefreshListener(() -> {
            reloadAfterError(binding);
        });

        CommonUtils.setColorScheme(binding.swipeLayout);
        // Each view creation starts with a fresh helper list before the first load.
        videoModelHelperList = new SparseArray<>();
        loadData();
    }

    private void refreshSpinner(FragmentVideoNewBinding binding) {
        if (getBinding() != null) {
            binding.swipeLayout.setRefreshing(true);
        }
    }

    private void reloadAfterError(FragmentVideoNewBinding binding) {
        if (getBinding() != null) {
            LajmeUtils.removeErrorMessage(binding.videoContainer);
            loadData();
        }
    }

    private void loadData() {
        // The old loader is cancelled first so its downloads cannot report into the rows of the
        // next adapter.
        if (ribbonsLoader != null) {
            ribbonsLoader.cancelDownloading();
            ribbonsLoader = null;
        }

        if (getBinding() == null) {
            return;
        }

        OkHttpManager.getInstance().sendAsyncRequest(CommonUtils.VIDEOS_URL, new CustomOkHttpCallback(getBinding().swipeLayout) {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on OkHttp's background thread, and string() reads the whole response body.
                VideosModel videosModel = VideosModel.parse(response.body().string());
                // A failed parse or a detached fragment both lead to the error message instead of
                // a list.
                if (videosModel == null || !isAdded()) {
                    if (getBinding() != null) {
                        showErrorMessage(getBinding().swipeLayout, getBinding().videoContainer);
                    }
                    return;
                }

                // The adapter is built here off the main thread, but it is only attached to the
                // RecyclerView on the UI thread.
                adapter = new VideoAdapter(getActivity(), videosModel, new VideoListListener() {
                    @Override
                    public void didPressedOnMoreVideos(ChannelModel channelModel, String author) {
                        if(navigator != null) {
                            navigator.showVideoChannelListActivity(channelModel.getName(), channelModel, author, false);
                        }
                    }

                    @Override
                    public void didPressedOnVideoModel(VideoModelInterface videoModel) {
                        if(videoModel != null && navigator != null) {
                            navigator.showWebPopup("https://www.youtube.com/watch?v="+videoModel.getVideoModelId());
                        }
                    }

                    @Override
                    public void didShowViewWithVideoModelHelper(VideoModelHelper videoModelHelper) {
                        if (getBinding() == null) {
                            return;
                        }

                        // The spinner is turned on only if this channel is not already loading.
                        if (!videoModelHelper.getChannelModel().isLoadingVideos()) {
                            getBinding().swipeLayout.setRefreshing(true);
                        }
                        // The loader is null until populateVideoList runs, so rows shown before
                        // then start no download.
                        if(ribbonsLoader != null) {
                            ribbonsLoader.startDownloadingRibbonForVideoSectionAtIndex(videoModelHelper.getSectionIndex(), videoModelHelper.getChannelPosition(), videoModelHelper.getChannelModel());
                        }
                    }
                }, videoModelHelperList, constraint);

                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> populateVideoList());
                }
            }
        });
    }

    private void populateVideoList() {
        if (getBinding() == null || getActivity() == null) {
            return;
        }
        // Helpers from the previous adapter are dropped before the new adapter is attached.
        videoModelHelperList.clear();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        getBinding().recView.setAdapter(adapter);
        getBinding().recView.setLayoutManager(layoutManager);
        ribbonsLoader = new VideoRibbonsLoader(NewVideoFragment.this, null,"videos");
    }

    /**
     * Static forwarder that lets code outside the class call the private populateVideoList.
     */
    public static void populateVideoList(NewVideoFragment fragment) {
        fragment.populateVideoList();
    }

    @Override
    public void onDestroy() {
        // Cancels pending ribbon downloads so none of them report back after the fragment is
        // destroyed.
        if (ribbonsLoader != null) {
            ribbonsLoader.cancelDownloading();
        }
        super.onDestroy();
    }

    @Override
    public void videoRibbonsFinishedDownloading(int sectionIndex, int channelPosition, ChannelModel channel) {
        // Only the first helper matching both section and channel, with its videos adapter already
        // present, is notified.
        for (int i = 0; i < videoModelHelperList.size(); i++) {
            int key = videoModelHelperList.keyAt(i);
            VideoModelHelper videoModelHelper = videoModelHelperList.get(key);

            if ((videoModelHelper.getSectionIndex() == sectionIndex) && (videoModelHelper.getChannelPosition() == channelPosition) && (videoModelHelper.getVideosAdapter() != null)) {
                videoModelHelper.notifyVideosAdapter();
                break;
            }
        }

        // The spinner stops after any ribbon finishes, even if other ribbons are still loading.
        if (getBinding() != null) {
            getBinding().swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public boolean videoRibbonsShouldAutoRetry(int sectionIndex, int channelPosition, ChannelModel channel) {
        // With no view left, the loader is told not to retry.
        if (getBinding() == null) {
            return false;
        }

        if (autoRetryCompleteCount <= RIBBON_AUTO_RETRY_COUNT) {
            autoRetryCompleteCount++;
            return true;
        } else {
            if (getBinding() != null) {
                getBinding().swipeLayout.setRefreshing(false);
            }
            return false;
        }
    }

    /**
     * The constraint is stored even when no adapter exists yet, so the adapter built by loadData
     * later picks it up.
     */
    private void videoSearchMenu(String constraint) {
        this.constraint = constraint;
        if (adapter != null) {
            adapter.filter(constraint);
        }
    }

    @Override
    public FragmentVideoNewBinding bindingInflater(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentVideoNewBinding.inflate(inflater, container, attachToParent);
    }
}
