package tk.talmetra.android.talmetra.fragments;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import tk.talmetra.android.talmetra.custom.ChannelUtils;
import tk.talmetra.android.talmetra.custom.VideoRibbonsLoader;
import tk.talmetra.android.talmetra.databinding.FragmentBallinaBinding;
import tk.talmetra.android.talmetra.models.ChannelModel;
import tk.talmetra.android.talmetra.models.DailyVideosChannelsItem;
import tk.talmetra.android.talmetra.models.VideosModel;

/**
 * OkHttp callback for the Ballina video feed; runs on a background thread, so view work is posted
 * to the UI thread.
 */
class BallinaFragment$10 implements Callback
{
    final BallinaFragment this$0;
    
    public BallinaFragment$10(final BallinaFragment this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public void onFailure(final Call call, final IOException ex) {
        // On failure the loading flag and the failed flag are both set before the completion
        // check, so the check sees this section as finished.
        BallinaFragment.setVideoLoading(this.this$0);
        BallinaFragment.setVideoLoadingFailed(this.this$0);
        BallinaFragment.runCheckLoadCompleteInUiThread(this.this$0);
        // Views are hidden via a post on a view that still exists; the binding is checked again
        // inside because the view may be destroyed before the post runs.
        if (this.this$0.getBinding() != null && ((FragmentBallinaBinding)this.this$0.getBinding()).ballinaNewsPageImageLeft != null) {
            ((FragmentBallinaBinding)this.this$0.getBinding()).ballinaNewsPageImageLeft.post(() -> {
                if (this.this$0.getBinding() != null) {
                    ((FragmentBallinaBinding)this.this$0.getBinding()).dailyContainer.setVisibility(View.GONE);
                    ((FragmentBallinaBinding)this.this$0.getBinding()).videoContainer.setVisibility(View.GONE);
                }
            });
        }
    }
    
    @Override
    public void onResponse(final Call call, final Response response) throws IOException {
        // body().string() reads the whole body once; a second read would fail.
        final VideosModel parse = VideosModel.parse(response.body().string());
        if (parse != null) {
            // The shared channel list is cleared and refilled in place, so adapters holding the
            // same list see the new data.
            BallinaFragment.getPopularChannels(this.this$0).clear();
            BallinaFragment.getPopularChannels(this.this$0).addAll(ChannelUtils.getPopularChannels(parse.getPopularChannels()));
            BallinaFragment.setRibbonsLoader(this.this$0, new VideoRibbonsLoader(this.this$0, BallinaFragment.getFailedListener(this.this$0), "videos_ballina"));
            // Only the first daily videos entry is used; an empty or missing list leaves the
            // previous item in place.
            if (parse.getDailyVideosChannels() != null && parse.getDailyVideosChannels().size() > 0) {
                BallinaFragment.setDailyVideosChannelsItem(this.this$0, (DailyVideosChannelsItem)parse.getDailyVideosChannels().get(0));
                if (BallinaFragment.getDailyVideosChannelsItem(this.this$0).isShowonBallina()) {
                    // Assumes the daily channel list has at least one element when isShowonBallina
                    // is true.
                    BallinaFragment.setDailyVideosChannel(this.this$0, (ChannelModel)BallinaFragment.getDailyVideosChannelsItem(this.this$0).getDailyVideosChannel().get(0));
                    BallinaFragment.getRibbonsLoader(this.this$0).startDownLoadingRibbonForDailyVideosChannel(BallinaFragment.getDailyVideosChannel(this.this$0));
                }
            }
            BallinaFragment.getVideoAdapter(this.this$0).setChannels(BallinaFragment.getPopularChannels(this.this$0));
            // The listener is installed only if the daily item exists and is shown; the adapter
            // may not exist yet, so it is set only when present.
            if (BallinaFragment.getDailyVideosChannelsItem(this.this$0) != null && BallinaFragment.getDailyVideosChannelsItem(this.this$0).isShowonBallina()) {
                BallinaFragment.setVideoListener(this.this$0, new BallinaFragment$10$1(this));
                if (BallinaFragment.getDailyVideosAdapter(this.this$0) != null) {
                    BallinaFragment.getDailyVideosAdapter(this.this$0).setVideoListener(BallinaFragment.getVideoListener(this.this$0));
                }
            }
            if (this.this$0.getActivity() != null) {
                this.this$0.getActivity().runOnUiThread(() -> {
                    if (this.this$0.getBinding() != null) {
                        BallinaFragment.setVideoLoading(this.this$0);
                        // Assumes a daily item was set, either by this response or earlier; with
                        // none this dereferences null.
                        if (BallinaFragment.getDailyVideosChannelsItem(this.this$0).isShowonBallina()) {
                            ((FragmentBallinaBinding)this.this$0.getBinding()).ballinaVideoItemsSectionTitle.setText(BallinaFragment.getDailyVideosChannel(this.this$0).getName());
                        }
                        BallinaFragment.checkLoadComplete(this.this$0);
                        // The first response attaches the adapter and a horizontal layout manager;
                        // later responses only notify it of changes.
                        if (((FragmentBallinaBinding)this.this$0.getBinding()).videoChannelsRecyclerView.getAdapter() == null) {
                            final LinearLayoutManager manager = new LinearLayoutManager(this.this$0.getActivity(), LinearLayoutManager.HORIZONTAL, false);
                            ((FragmentBallinaBinding)this.this$0.getBinding()).videoChannelsRecyclerView.setAdapter(BallinaFragment.getVideoAdapter(this.this$0));
                            ((FragmentBallinaBinding)this.this$0.getBinding()).videoChannelsRecyclerView.setLayoutManager(manager);
                        } else {
                            BallinaFragment.getVideoAdapter(this.this$0).notifyDataSetChanged();
                        }
                        // When the daily strip is hidden its title, list and container are all
                        // removed.
                        if (!BallinaFragment.getDailyVideosChannelsItem(this.this$0).isShowonBallina()) {
                            ((FragmentBallinaBinding)this.this$0.getBinding()).ballinaVideoItemsSectionTitle.setVisibility(View.GONE);
                            ((FragmentBallinaBinding)this.this$0.getBinding()).ballinaVideoItemsRecyclerView.setVisibility(View.GONE);
                            ((FragmentBallinaBinding)this.this$0.getBinding()).dailyContainer.setVisibility(View.GONE);
                        }
                        ((FragmentBallinaBinding)this.this$0.getBinding()).ballinaVideoItemsSectionTitle.postDelayed(BallinaFragment.getDelayedRunnable(this.this$0), 1000L);
                    }
                });
            }
            return;
        }
        // A null parse is handled like a failure but without setting the failed flag.
        BallinaFragment.setVideoLoading(this.this$0);
        BallinaFragment.runCheckLoadCompleteInUiThread(this.this$0);
        if (this.this$0.getBinding() != null && ((FragmentBallinaBinding)this.this$0.getBinding()).ballinaNewsPageImageLeft != null) {
            ((FragmentBallinaBinding)this.this$0.getBinding()).ballinaNewsPageImageLeft.post(() -> {
                if (this.this$0.getBinding() != null) {
                    ((FragmentBallinaBinding)this.this$0.getBinding()).dailyContainer.setVisibility(View.GONE);
                    ((FragmentBallinaBinding)this.this$0.getBinding()).videoContainer.setVisibility(View.GONE);
                }
            });
        }
    }
}
