package tk.talmetra.android.talmetra.fragments;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import tk.talmetra.android.talmetra.adapters.LidhjeAdapter;
import tk.talmetra.android.talmetra.databinding.FragmentBallinaBinding;
import tk.talmetra.android.talmetra.models.MediaModel;
import tk.talmetra.android.talmetra.models.MediaTypeLidhje;

/**
 * OkHttp callback for the links section; only the first entry of the link list is shown.
 */
class BallinaFragment$12 implements Callback
{
    final BallinaFragment this$0;
    
    public BallinaFragment$12(final BallinaFragment this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public void onFailure(final Call call, final IOException ex) {
        // Failure sets the failed flag too, unlike the empty-response path further down.
        BallinaFragment.setLidhjeLoading(this.this$0);
        BallinaFragment.setLidhjeLoadingFailed(this.this$0);
        BallinaFragment.runCheckLoadCompleteInUiThread(this.this$0);
        if (this.this$0.getBinding() != null && ((FragmentBallinaBinding)this.this$0.getBinding()).ballinaNewsPageImageLeft != null) {
            ((FragmentBallinaBinding)this.this$0.getBinding()).ballinaNewsPageImageLeft.post(() -> {
                if (this.this$0.getBinding() != null) {
                    ((FragmentBallinaBinding)this.this$0.getBinding()).lidhjeContainer.setVisibility(View.GONE);
                }
            });
        }
    }
    
    @Override
    public void onResponse(final Call call, final Response response) throws IOException {
        final MediaTypeLidhje parse = MediaTypeLidhje.parse(response.body().string());
        // Needs a non-null parse with at least one link group; otherwise the section is hidden.
        if (parse != null && parse.getAlbanianLinks() != null && parse.getAlbanianLinks().size() > 0) {
            BallinaFragment.getMediaSources(this.this$0).clear();
            // The shared source list is refilled in place so the existing adapter keeps the same
            // reference.
            BallinaFragment.getMediaSources(this.this$0).addAll(((MediaModel)parse.getAlbanianLinks().get(0)).getSourceList());
            // The adapter is built once; clicks are tracked by title and opened in a web popup.
            if (BallinaFragment.getLidhjeAdapter(this.this$0) == null) {
                BallinaFragment.setLidhjeAdapter(this.this$0, new LidhjeAdapter(this.this$0.getActivity(), BallinaFragment.getMediaSources(this.this$0), (url, title) -> {
                    this.this$0.analyticsTrackerManager.trackLidhjeItemBallinaClick(title);
                    BallinaFragment.getNavigator(this.this$0).showWebPopup(url);
                }));
            }
            if (this.this$0.getActivity() != null) {
                this.this$0.getActivity().runOnUiThread(() -> {
                    if (this.this$0.getBinding() != null) {
                        BallinaFragment.setLidhjeLoading(this.this$0);
                        // Completion is checked before the list is attached, so the check sees
                        // only the loading flag.
                        BallinaFragment.checkLoadComplete(this.this$0);
                        // First load attaches the adapter and a fixed-size horizontal layout;
                        // later loads only notify it.
                        if (((FragmentBallinaBinding)this.this$0.getBinding()).ballinaLidhjeRecyclerview.getAdapter() == null) {
                            ((FragmentBallinaBinding)this.this$0.getBinding()).ballinaLidhjeRecyclerview.setAdapter(BallinaFragment.getLidhjeAdapter(this.this$0));
                            final LinearLayoutManager manager = new LinearLayoutManager(this.this$0.getActivity(), LinearLayoutManager.HORIZONTAL, false);
                            ((FragmentBallinaBinding)this.this$0.getBinding()).ballinaLidhjeRecyclerview.setLayoutManager(manager);
                            ((FragmentBallinaBinding)this.this$0.getBinding()).ballinaLidhjeRecyclerview.setHasFixedSize(true);
                        } else {
                            BallinaFragment.getLidhjeAdapter(this.this$0).notifyDataSetChanged();
                        }
                        ((FragmentBallinaBinding)this.this$0.getBinding()).lidhjePlaceholder.getRoot().setVisibility(View.GONE);
                        ((FragmentBallinaBinding)this.this$0.getBinding()).ballinaLidhjeSectionTitle.setVisibility(View.VISIBLE);
                        ((FragmentBallinaBinding)this.this$0.getBinding()).ballinaLidhjeRecyclerview.setVisibility(View.VISIBLE);
                    }
                });
            }
            return;
        }
        // Empty or unparsable data marks loading done without the failed flag and hides the
        // container.
        BallinaFragment.setLidhjeLoading(this.this$0);
        BallinaFragment.runCheckLoadCompleteInUiThread(this.this$0);
        if (this.this$0.getBinding() != null && ((FragmentBallinaBinding)this.this$0.getBinding()).ballinaNewsPageImageLeft != null) {
            ((FragmentBallinaBinding)this.this$0.getBinding()).ballinaNewsPageImageLeft.post(() -> {
                if (this.this$0.getBinding() != null) {
                    ((FragmentBallinaBinding)this.this$0.getBinding()).lidhjeContainer.setVisibility(View.GONE);
                }
            });
        }
    }
}
