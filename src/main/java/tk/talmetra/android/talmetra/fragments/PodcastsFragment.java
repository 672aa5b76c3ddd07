/*
 * Loads the podcast list from a remote URL through OkHttpManager, parses it into PodcastModel
 * objects and shows them in a ListView under a swipe-to-refresh spinner. onCreateView starts the
 * first load, and a swipe clears the list and loads again. A non-empty response refills the shared
 * podcasts list on the UI thread and then either installs the adapter or notifies it. A null parse
 * result shows an error message in the container and stops the spinner two seconds later through
 * refreshRunnable, which onDestroyView kills and unposts. Between onStart and onStop the fragment
 * is subscribed to EventBus, so player indicator events redraw the rows.
 */
package tk.talmetra.android.talmetra.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.adapters.PodcastListAdapter;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.custom.CustomOkHttpCallback;
import tk.talmetra.android.talmetra.custom.KillableRunnable;
import tk.talmetra.android.talmetra.custom.LajmeUtils;
import tk.talmetra.android.talmetra.custom.OkHttpManager;
import tk.talmetra.android.talmetra.fragments.base.BaseFragment;
import tk.talmetra.android.talmetra.models.MessageEvent;
import tk.talmetra.android.talmetra.models.PodcastItemModel;
import tk.talmetra.android.talmetra.models.PodcastModel;

public class PodcastsFragment extends BaseFragment {

    /**
     * Created on the thread that builds the fragment and used only for the delayed spinner stop
     * posted by completeRefresh; onDestroyView removes that post.
     */
    public Handler mHandler = new Handler();

    private SwipeRefreshLayout swipeRefreshLayout;
    private FrameLayout podcastsContainer;
    private ListView podcastsListView;

    /**
     * Passed to the PodcastListAdapter constructor and afterwards only cleared and refilled in
     * place, with a notify after each change, never reassigned.
     */
    private ArrayList<PodcastModel> podcasts;
    private PodcastListAdapter adapter;

    /**
     * Error path for a response that did not parse: the invalid-message view is laid over
     * podcastsContainer at full size and the spinner keeps running for 2000 ms before
     * refreshRunnable turns it off. No stop is scheduled once the fragment has no activity.
     */
    private void completeRefresh() {
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        OkHttpManager.getInstance().showInvalidMessage(layoutParams, podcastsContainer);
        if (getActivity() != null) {
            mHandler.postDelayed(refreshRunnable, 2000L);
        }
    }

    private KillableRunnable refreshRunnable = new KillableRunnable() {
        @Override
        public void doWork() {
            swipeRefreshLayout.setRefreshing(false);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_podcasts_screen, container, false);

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);
        CommonUtils.setColorScheme(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing and notifying before the request leaves the list empty while the reload
                // runs; adapter is still null until the first non-empty response, hence the check.
                LajmeUtils.removeErrorMessage(container);
                podcasts.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                reloadPodcasts();
            }
        });
        podcastsContainer = (FrameLayout) view.findViewById(R.id.podcasts_container);
        podcastsListView = (ListView) view.findViewById(R.id.fragment_podcasts_listview);
        // The same empty layout is inflated twice to give separate header and footer spacer views;
        // this needs getActivity() to be non-null.
        LayoutInflater emptyHeaderFooterInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View header = emptyHeaderFooterInflater.inflate(R.layout.tv_header_footer, null);
        podcastsListView.addHeaderView(header);
        View footer = emptyHeaderFooterInflater.inflate(R.layout.tv_header_footer, null);
        podcastsListView.addFooterView(footer);

        // Must exist before reloadPodcasts runs, because its response callback clears and fills
        // this list.
        podcasts = new ArrayList<>();

        // Posted to the view's queue so the spinner is switched on once the freshly inflated view
        // has been attached.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });

        reloadPodcasts();

        return view;
    }

    @Override
    public void onDestroyView() {
        // The pending post is removed and the runnable is killed, so refreshRunnable does not
        // reach swipeRefreshLayout after the view is gone.
        refreshRunnable.kill();
        mHandler.removeCallbacks(refreshRunnable);
        super.onDestroyView();
    }

    /**
     * BACKGROUND mode delivers events off the main thread, so the adapter refresh is moved to the
     * UI thread; any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(MessageEvent event) {
        if (event.message.equals(CommonUtils.PLAYER_INDICATOR_EVENT_MESSAGE)) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        analyticsTrackerManager.trackLajmeAudioScreen();
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when an already registered subscriber registers again, so registration
        // is checked first; onStop undoes it the same way.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The callback may run off the main thread, so list and adapter changes go through
     * runOnUiThread. A null parse result goes to completeRefresh, an empty list changes nothing
     * here, and a non-empty list replaces the shown items.
     */
    public void reloadPodcasts() {
        OkHttpManager.getInstance().sendAsyncRequest(CommonUtils.LAJME_PODCASTS_URL, new CustomOkHttpCallback(swipeRefreshLayout) {
            @Override
            public void onResponse(Call call, Response response) throws IOException {

                final ArrayList<PodcastModel> podcastModels = PodcastModel.parse(response.body().string());

                // handle null == error
                if (podcastModels == null) {
                    completeRefresh();
                } else {
                    if (podcastModels.size() > 0 && getActivity() != null) {

                        // Built once, on the first non-empty response, and kept across later
                        // refreshes.
                        if (adapter == null && getActivity() != null) {

                            adapter = new PodcastListAdapter(getActivity(), podcasts, new PodcastListAdapter.PodcastListAdapterListener() {
                                @Override
                                public void podcastListSelectedItem(int i, ArrayList<PodcastItemModel> podcastsItems) {

                                    // True only when the last played object is a PodcastItemModel
                                    // with the tapped item's stream URL. If that stream is also
                                    // playing, the current player screen opens; otherwise playback
                                    // starts at index i with the whole item list.
                                    boolean isSameStreamPlayed = CommonUtils.LAST_PLAYER_OBJECT instanceof PodcastItemModel
                                            && ((PodcastItemModel) CommonUtils.LAST_PLAYER_OBJECT).getPodcastItemStreamURLString().equals(podcastsItems.get(i).getPodcastItemStreamURLString());

                                    if (CommonUtils.isPlayerPlaying && isSameStreamPlayed) {
                                        CommonUtils.startCurrentPlayingActivity(getActivity());
                                    } else {
                                        CommonUtils.startPodcastPlayer(i, podcastsItems, getActivity());
                                    }
                                }
                            });
                        }

                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // getAdapter() stays null until the first setAdapter, so the
                                    // first successful load installs the adapter and later loads
                                    // only notify it after the list has been refilled.
                                    swipeRefreshLayout.setRefreshing(false);

                                    podcasts.clear();
                                    podcasts.addAll(podcastModels);

                                    if (podcastsListView.getAdapter() == null) {
                                        podcastsListView.setAdapter(adapter);
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }

                                }
                            });
                        }
                    }

                }

            }
        });
    }
}
