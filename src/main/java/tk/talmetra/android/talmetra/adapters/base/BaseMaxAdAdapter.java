/*
 * Builds a RecyclerView adapter that interleaves native ad slots with a subclass's content items.
 * The constructor picks a NativeAdListHelper configured for the list type, whose callback redraws
 * the whole list. It then merges the given list with placeholder ad models at the helper's fixed
 * positions into items. Ad rows get AD_VIEW_TYPE and an ad holder bound by the helper. Every other
 * row is created and bound through the abstract createVH, getItemVT and bindVH hooks, all of which
 * see positions counted with the ad slots included.
 */
package tk.talmetra.android.talmetra.adapters.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tk.talmetra.android.talmetra.adapters.viewHolder.MaxAdViewHolder;
import tk.talmetra.android.talmetra.databinding.ItemAdLayoutBinding;
import tk.talmetra.android.talmetra.misc.ads.ListType;
import tk.talmetra.android.talmetra.misc.ads.NativeAdListHelper;
import tk.talmetra.android.talmetra.models.AdModel;

public abstract class BaseMaxAdAdapter<M extends AdModel> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Merged list of content and ad placeholders; every position the adapter reports indexes into
     * this list.
     */
    protected ArrayList<M> items = new ArrayList<>();
    private final NativeAdListHelper nativeAdListHelper;
    public static final int AD_VIEW_TYPE = -1;

    public BaseMaxAdAdapter(Activity activity, ListType listType, List<M> list) {
        switch (listType) {
            case RADIO:
                nativeAdListHelper = NativeAdListHelper.Companion.radio(activity, m -> notifyDataSetChanged());
                break;
            case LAJME:
                nativeAdListHelper = NativeAdListHelper.Companion.lajme(activity, m -> notifyDataSetChanged());
                break;
            case WEATHER:
                nativeAdListHelper = NativeAdListHelper.Companion.weather(activity, m -> notifyDataSetChanged());
                break;
            // Any other list type falls back to the lajme ad configuration.
            default:
                nativeAdListHelper = NativeAdListHelper.Companion.lajme(activity, m -> notifyDataSetChanged());
                break;
        }

        changeCurrentList(list);
    }

    private void changeCurrentList(List<M> list) {
        items.clear();
        // The helper is told the content size first, so getFixedPosition reflects the new length
        // before the merge loop reads it.
        nativeAdListHelper.changedPosition(list.size());
        if (list.size() > 0) {
            int skip = 0;
            // Walks the combined length; skip counts the ad slots already placed, so the content
            // index is x minus skip. With 5 items and ad slots at {2}: x=0,1 take items 0,1, x=2
            // adds an ad, and x=3..5 take items 2..4.
            for (int x = 0; x < (list.size() + nativeAdListHelper.getFixedPosition().size()); x++) {
                if (nativeAdListHelper.getFixedPosition().containsKey(x)) {
                    skip++;
                    items.add((M) new AdModel());
                } else {
                    int index = x - skip;
                    items.add(list.get(index));
                }
            }
        }
    }

    public void destroy() {
        nativeAdListHelper.destroy();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        M loadFeedItem = items.get(position);
        if (loadFeedItem.isAd()) {
            return AD_VIEW_TYPE;
        } else {
            // The position is passed on and mapped through getItemVT in onCreateViewHolder
            return position;
        }
    }

    public List<M> getListWithoutAd() {
        List<M> list = new ArrayList<>();
        for (int x = 0; x < items.size(); x++) {
            M loadFeedItem = items.get(x);
            if (!loadFeedItem.isAd()) {
                list.add(loadFeedItem);
            }
        }
        return list;
    }

    public void loadAds() {
        nativeAdListHelper.loadAds();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MaxAdViewHolder) {
            nativeAdListHelper.bindAdView((MaxAdViewHolder) holder, position);
        } else {
            bindVH(holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Positions are never negative, so an AD_VIEW_TYPE of -1 cannot clash with a position
        // passed through as a view type.
        if (viewType != AD_VIEW_TYPE) {
            return createVH(viewGroup, getItemVT(viewType));
        }
        return new MaxAdViewHolder(ItemAdLayoutBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    public void setItems(List<M> list) {
        changeCurrentList(list);
    }

    public abstract void bindVH(RecyclerView.ViewHolder holder, int position);

    public abstract int getItemVT(int viewType);

    public abstract RecyclerView.ViewHolder createVH(ViewGroup parent, int itemViewType);
}
