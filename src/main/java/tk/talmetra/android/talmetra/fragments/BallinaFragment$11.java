package tk.talmetra.android.talmetra.fragments;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import tk.talmetra.android.talmetra.adapters.TVListAdapter;
import tk.talmetra.android.talmetra.databinding.FragmentBallinaBinding;
import tk.talmetra.android.talmetra.models.NewTvModel;
import tk.talmetra.android.talmetra.models.TvModelList;

/**
 * OkHttp callback for the TV section; only the first TvModelList entry is used.
 */
class BallinaFragment$11 implements Callback
{
    final BallinaFragment this$0;
    
    public BallinaFragment$11(final BallinaFragment this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public void onFailure(final Call call, final IOException ex) {
        BallinaFragment.setTvLoading(this.this$0);
        BallinaFragment.setTvLoadingFailed(this.this$0);
        BallinaFragment.runCheckLoadCompleteInUiThread(this.this$0);
        if (this.this$0.getBinding() != null && ((FragmentBallinaBinding)this.this$0.getBinding()).ballinaNewsPageImageLeft != null) {
            ((FragmentBallinaBinding)this.this$0.getBinding()).ballinaNewsPageImageLeft.post(() -> {
                if (this.this$0.getBinding() != null) {
                    ((FragmentBallinaBinding)this.this$0.getBinding()).tvContainer.setVisibility(View.GONE);
                }
            });
        }
    }
    
    @Override
    public void onResponse(final Call call, final Response response) throws IOException {
        final NewTvModel parse = NewTvModel.parse(response.body().string());
        // Parsed data with no TV lists leads to no state change and no loading-flag update.
        if (parse != null && parse.getTvModelList() != null && parse.getTvModelList().size() > 0) {
            BallinaFragment.getTvList(this.this$0).clear();
            BallinaFragment.getTvList(this.this$0).addAll(((TvModelList)parse.getTvModelList().get(0)).getTvList());
            // showOnBallina is a Boolean unboxed below; a null value would throw.
            final Boolean showOnBallina = ((TvModelList)parse.getTvModelList().get(0)).getShowOnBallina();
            // The adapter is made once and only when the section is shown; it wraps the shared
            // tvList, so clearing and refilling that list updates it.
            if (BallinaFragment.getTvAdapter(this.this$0) == null && showOnBallina) {
                BallinaFragment.setTvAdapter(this.this$0, new TVListAdapter(this.this$0.getActivity(), BallinaFragment.getTvList(this.this$0), (url, title) -> {
                    this.this$0.analyticsTrackerManager.trackTvItemBallinaClick(title);
                    BallinaFragment.getNavigator(this.this$0).showWebPopup(url);
                }));
            }
            if (this.this$0.getActivity() != null) {
                this.this$0.getActivity().runOnUiThread(() -> {
                    if (this.this$0.getBinding() != null) {
                        BallinaFragment.setTvLoading(this.this$0);
                        if (showOnBallina) {
                            ((FragmentBallinaBinding)this.this$0.getBinding()).ballinaTvSectionTitle.setText(((TvModelList)parse.getTvModelList().get(0)).getSectionName());
                            // First load sets up a fixed-size horizontal list; later loads only
                            // notify the adapter.
                            if (((FragmentBallinaBinding)this.this$0.getBinding()).tvChannelsRecyclerView.getAdapter() == null) {
                                final LinearLayoutManager manager = new LinearLayoutManager(this.this$0.getActivity(), LinearLayoutManager.HORIZONTAL, false);
                                ((FragmentBallinaBinding)this.this$0.getBinding()).tvChannelsRecyclerView.setLayoutManager(manager);
                                ((FragmentBallinaBinding)this.this$0.getBinding()).tvChannelsRecyclerView.setHasFixedSize(true);
                                ((FragmentBallinaBinding)this.this$0.getBinding()).tvChannelsRecyclerView.setAdapter(BallinaFragment.getTvAdapter(this.this$0));
                            } else {
                                BallinaFragment.getTvAdapter(this.this$0).notifyDataSetChanged();
                            }
                        } else {
                            ((FragmentBallinaBinding)this.this$0.getBinding()).tvContainer.setVisibility(View.GONE);
                            ((FragmentBallinaBinding)this.this$0.getBinding()).ballinaTvSectionTitle.setVisibility(View.GONE);
                            ((FragmentBallinaBinding)this.this$0.getBinding()).tvChannelsRecyclerView.setVisibility(View.GONE);
                        }
                        // Completion is checked after the section is set up, then the loaded hook
                        // runs.
                        BallinaFragment.checkLoadComplete(this.this$0);
                        // The code below makes the title and list visible in both branches,
                        // undoing the GONE set when showOnBallina is false.
                        BallinaFragment.onTvLoaded(this.this$0);
                        ((FragmentBallinaBinding)this.this$0.getBinding()).tvPlaceholder.getRoot().setVisibility(View.GONE);
                        ((FragmentBallinaBinding)this.this$0.getBinding()).ballinaTvSectionTitle.setVisibility(View.VISIBLE);
                        ((FragmentBallinaBinding)this.this$0.getBinding()).tvChannelsRecyclerView.setVisibility(View.VISIBLE);
                        ((FragmentBallinaBinding)this.this$0.getBinding()).ballinaTvSectionTitle.setVisibility(View.VISIBLE);
                        ((FragmentBallinaBinding)this.this$0.getBinding()).tvChannelsRecyclerView.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                // With no Activity the UI cannot be updated, so the section is marked done and its
                // container is hidden via a view post.
                BallinaFragment.setTvLoading(this.this$0);
                BallinaFragment.runCheckLoadCompleteInUiThread(this.this$0);
                if (this.this$0.getBinding() != null && ((FragmentBallinaBinding)this.this$0.getBinding()).ballinaNewsPageImageLeft != null) {
                    ((FragmentBallinaBinding)this.this$0.getBinding()).ballinaNewsPageImageLeft.post(() -> {
                        if (this.this$0.getBinding() != null) {
                            ((FragmentBallinaBinding)this.this$0.getBinding()).tvContainer.setVisibility(View.GONE);
                        }
                    });
                }
            }
        }
    }
}
