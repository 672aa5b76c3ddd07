/*
 * Shows media sources in a grid, grouped under category headers, loaded with one HTTP request.
 * initUI creates the shared lists, turns on the swipe spinner and sends the request. The callback
 * parses the body into MediaTypeLajme and flattens it into mediaSources, building the adapter the
 * first time. It then moves to the UI thread, where updateResponseUi installs a grid whose header
 * rows span the full width. A failed or unparsable response shows an invalid message and stops the
 * spinner two seconds later; pull-to-refresh empties the grid and sends the request again.
 */
package tk.talmetra.android.talmetra.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Response;

import tk.talmetra.android.talmetra.activities.Navigator;
import tk.talmetra.android.talmetra.adapters.LajmeMediaAdapter;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.custom.CompatibilityUtils;
import tk.talmetra.android.talmetra.custom.CustomOkHttpCallback;
import tk.talmetra.android.talmetra.custom.KillableRunnable;
import tk.talmetra.android.talmetra.custom.LajmeUtils;
import tk.talmetra.android.talmetra.custom.OkHttpManager;
import tk.talmetra.android.talmetra.databinding.FragmentLajmeMediaBinding;
import tk.talmetra.android.talmetra.fragments.base.BaseVBFragment;
import tk.talmetra.android.talmetra.listeners.UrlListener;
import tk.talmetra.android.talmetra.models.MediaModel;
import tk.talmetra.android.talmetra.models.MediaSource;
import tk.talmetra.android.talmetra.models.MediaTypeLajme;

public class LajmeMediaFragment extends BaseVBFragment<FragmentLajmeMediaBinding> {
    private Navigator navigator;
    private MediaTypeLajme mediaType;

    /**
     * Static, so it is shared by every instance; initUI sets it, and the span lookup uses it so
     * that a header fills a whole row.
     */
    private static int SPAN_COUNT;

    private static final int PHONE_SPAN_COUNT = 3;

    private static final int TABLET_SPAN_COUNT = 4;

    /**
     * Mixed list: String entries are category headers and the other entries are MediaSource items.
     * The adapter is given this same list, so clearing and refilling it changes what the grid
     * shows.
     */
    private ArrayList<Object> mediaSources;

    /**
     * Index in mediaSources of each header String, recorded by getMediaSources.
     */
    private ArrayList<Integer> headersPositions;

    private LajmeMediaAdapter adapter;

    public Handler mHandler = new Handler();

    /**
     * Posted by completeRefresh to stop the spinner; the binding check lets a run after the view
     * is gone do nothing.
     */
    private final KillableRunnable refreshRunnable = new KillableRunnable() {
        @Override
        public void doWork() {
            if (getBinding() != null) {
                getBinding().swipeLayout.setRefreshing(false);
            }
        }
    };

    /**
     * The navigator is only held in a field, so a fragment that the system recreates has none and
     * onCreateView falls back to getNavigator.
     */
    public static LajmeMediaFragment newInstance(Navigator navigator) {
        LajmeMediaFragment fragment = new LajmeMediaFragment();
        fragment.navigator = navigator;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (navigator == null) {
            navigator = getNavigator();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancel the pending spinner reset before the view and binding are torn down.
        refreshRunnable.kill();
        mHandler.removeCallbacks(refreshRunnable);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        analyticsTrackerManager.trackLajmeMediaScreen();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getBinding() != null) {
            initUI(getBinding());
        }
    }

    /**
     * Shows the invalid message filling mediaContainer, then hides the spinner after 2000 ms; the
     * delayed reset is skipped when no activity is attached.
     */
    private void completeRefresh() {
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        if (getBinding() != null) {
            OkHttpManager.getInstance().showInvalidMessage(layoutParams, getBinding().mediaContainer);
            if (getActivity() != null) {
                mHandler.postDelayed(refreshRunnable, 2000);
            }
        }
    }

    /**
     * Flattens categories into header-then-items order. Example: "News" with sources a and b, then
     * "TV" with c, gives ["News", a, b, "TV", c] and adds 0 and 3 to headersPositions. Each source
     * also gets its category as parent title.
     */
    private ArrayList<Object> getMediaSources(ArrayList<MediaModel> albanianLinks) {
        ArrayList<Object> finalList = new ArrayList<>();
        for (MediaModel mediaModel : albanianLinks) {
            finalList.add(mediaModel.getCategoryName());
            headersPositions.add(finalList.size() - 1);
            for (MediaSource mediaSource : mediaModel.getSourceList()) {
                mediaSource.setParentTitle(mediaModel.getCategoryName());
            }
            finalList.addAll(mediaModel.getSourceList());
        }
        return finalList;
    }

    private void initUI(@NonNull FragmentLajmeMediaBinding binding) {
        CommonUtils.setColorScheme(binding.swipeLayout);
        // Posted so the spinner is switched on only after the layout has been attached and
        // measured.
        binding.swipeLayout.post(() -> startRefreshing(binding));
        binding.swipeLayout.setOnRefreshListener(() -> reloadMedia(binding));
        mediaSources = new ArrayList<>();
        headersPositions = new ArrayList<>();
        startMediaRequest();
        // Tablets get 4 columns and phones get 3.
        SPAN_COUNT = CompatibilityUtils.isTablet(getActivity()) ? TABLET_SPAN_COUNT : PHONE_SPAN_COUNT;
    }

    private static void startRefreshing(FragmentLajmeMediaBinding binding) {
        binding.swipeLayout.setRefreshing(true);
    }

    public static void showRefreshing(FragmentLajmeMediaBinding binding) {
        startRefreshing(binding);
    }

    public static void runResponseUpdate(LajmeMediaFragment fragment) {
        fragment.updateResponseUi();
    }

    private void startMediaRequest() {
        OkHttpManager.getInstance().sendAsyncRequest(CommonUtils.LAJME_MEDIA_URL, new CustomOkHttpCallback(getBinding().swipeLayout) {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response != null && response.isSuccessful()) {
                    // requireNonNull throws NullPointerException if the response has no body.
                    String mediaResp = Objects.requireNonNull(response.body()).string();
                    mediaType = OkHttpManager.getInstance().parse(mediaResp, MediaTypeLajme.class);
                    if (mediaType != null) {
                        // Both lists are emptied first so that a repeated response does not add
                        // duplicate entries.
                        mediaSources.clear();
                        headersPositions.clear();
                        mediaSources.addAll(getMediaSources(mediaType.getAlbanianLinks()));
                        // The adapter is built only once and keeps the mediaSources list, so later
                        // loads reuse it.
                        if (adapter == null) {
                            adapter = new LajmeMediaAdapter(getActivity(), mediaSources, new UrlListener() {
                                @Override
                                public void onUrlItemClick(String sourceUrl, String sourceName) {
                                    if (navigator != null) {
                                        navigator.showWebPopup(sourceUrl);
                                    }
                                }
                            });
                        }
                        if (getActivity() != null) {
                            // View changes must run on the main thread.
                            getActivity().runOnUiThread(() -> updateResponseUi());
                        }
                    } else {
                        completeRefresh();
                    }
                } else {
                    completeRefresh();
                }
            }
        });
    }

    private void updateResponseUi() {
        if (getBinding() != null) {
            getBinding().swipeLayout.setRefreshing(false);
            // A new layout manager is created on every load, because reloadMedia detaches the old
            // one.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // On a phone, a header returns 3 and takes the whole row, while each source
                    // returns 1, so three sources fit in a row. Positions past the list end count
                    // as single cells.
                    if (position < mediaSources.size()) {
                        return (mediaSources.get(position) instanceof String) ? SPAN_COUNT : 1;
                    }
                    return 1;
                }
            });
            getBinding().recView.setLayoutManager(layoutManager);
            // The first successful load attaches the adapter; later loads only notify it of the
            // refilled list.
            if (getBinding().recView.getAdapter() == null) {
                getBinding().recView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Removes the error overlay and empties the grid while the new request runs; headersPositions
     * is cleared later, in the response callback.
     */
    private void reloadMedia(@NonNull FragmentLajmeMediaBinding binding) {
        LajmeUtils.removeErrorMessage(binding.mediaContainer);
        mediaSources.clear();
        if (adapter != null) {
            binding.recView.setLayoutManager(null);
            adapter.notifyDataSetChanged();
        }
        startMediaRequest();
    }

    @Override
    public FragmentLajmeMediaBinding bindingInflater(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentLajmeMediaBinding.inflate(inflater, container, attachToRoot);
    }
}
