/*
 * Base adapter for horizontal group strips that keeps one selected item, shown enlarged to 1.2
 * times its size. Holders are inner classes, so they all share the adapter's
 * currentSelectedPosition and currentSelectedView. A click on an unselected item scales it up,
 * scales the previously selected view back to normal and records the new selection. Subclasses
 * supply the data and call bindRadioGroup or bindRssGroup from onBindViewHolder, which also
 * reapply the scale so recycled views match the selection.
 */
package tk.talmetra.android.talmetra.adapters.base;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.databinding.ItemRadioGroupBinding;
import tk.talmetra.android.talmetra.listeners.RadioSelectedListener;
import tk.talmetra.android.talmetra.listeners.TjeraGroupListener;
import tk.talmetra.android.talmetra.models.NewsSection;
import tk.talmetra.android.talmetra.models.RadioGroupListItem;

public abstract class GroupBaseAdapter extends RecyclerView.Adapter<GroupBaseAdapter.RadioItemHorizontalViewHolder> {
    /**
     * The view currently shown enlarged, kept so the next selection can shrink it; it is compared
     * with the clicked view before shrinking.
     */
    protected View currentSelectedView;

    /**
     * -1 means no item has been selected yet.
     */
    public int currentSelectedPosition = -1;

    protected static final float SCALE_ANIMATION_VALUE = 1.2f;
    protected static final int SCALE_ANIMATION_DURATION = 200;
    /**
     * Delays the radio group selection callback so the scale animation can finish first
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @NonNull
    @Override
    public RadioItemHorizontalViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        ItemRadioGroupBinding itemRadioGroupBinding = ItemRadioGroupBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new RadioItemHorizontalViewHolder(itemRadioGroupBinding);
    }

    public class RadioItemHorizontalViewHolder extends RecyclerView.ViewHolder {

        private final ItemRadioGroupBinding binding;

        public RadioItemHorizontalViewHolder(ItemRadioGroupBinding itemRadioGroupBinding) {
            super(itemRadioGroupBinding.getRoot());
            this.binding = itemRadioGroupBinding;
        }

        public void bindRadioGroup(RadioGroupListItem.RadioGroupModel radioGroupModel, RadioSelectedListener radioSelectedListener, int pos) {
            // The logo path from the model is appended to CommonUtils.BASE_URL; the launcher icon
            // shows while the image loads.
            Glide.with(itemView.getContext()).load(CommonUtils.BASE_URL + radioGroupModel.getGroupLogo()).placeholder(R.mipmap.ic_launcher).into(binding.logo);
            bind(pos);
            itemView.setOnClickListener(view -> handleRadioGroupClick(radioSelectedListener, radioGroupModel, view));
        }

        public void bindRssGroup(NewsSection newsSection, TjeraGroupListener tjeraGroupListener, int pos) {
            binding.tite.setVisibility(View.VISIBLE);
            binding.tite.setText(newsSection.getCategoryName());
            bind(pos);
            Glide.with(itemView.getContext()).load(CommonUtils.BASE_URL + CommonUtils.getUrlSubstring(newsSection.getCategoryLogo())).placeholder(R.mipmap.ic_launcher).into(binding.logo);
            itemView.setOnClickListener(view -> handleRssGroupClick(tjeraGroupListener, newsSection, view));

        }

        /**
         * Sets the scale instantly rather than animating, because a bound view may be recycled
         * from another position and must show this position's state.
         */
        private void bind(int pos) {
            if (currentSelectedPosition == pos) {
                itemView.setScaleX(SCALE_ANIMATION_VALUE);
                itemView.setScaleY(SCALE_ANIMATION_VALUE);
                currentSelectedView = itemView;
            } else {
                itemView.setScaleX(1.0f);
                itemView.setScaleY(1.0f);
            }

        }

        private void notifyRadioGroupSelected(RadioSelectedListener listener, RadioGroupListItem.RadioGroupModel radioGroupModel) {
            listener.onRadioGroupSelected(radioGroupModel, currentSelectedPosition);
        }

        private void handleRadioGroupClick(RadioSelectedListener listener, RadioGroupListItem.RadioGroupModel radioGroupModel, View view) {
            if (currentSelectedPosition != getAdapterPosition()) {
                animateClickEvent(view);
                // The listener runs after the 200 ms scale animation. It reads
                // currentSelectedPosition when the delayed task runs, so a later click within that
                // window changes the reported position.
                handler.postDelayed(() -> notifyRadioGroupSelected(listener, radioGroupModel), SCALE_ANIMATION_DURATION);
            }
        }


        private void handleRssGroupClick(TjeraGroupListener listener, NewsSection newsSection, View view) {
            // Clicks on the already selected item do nothing; here the listener is notified before
            // the animation starts, with no delay.
            if (currentSelectedPosition != getAdapterPosition()) {
                listener.onGroupClick(newsSection);
                animateClickEvent(view);
            }
        }

        private void animateClickEvent(View view) {
            // Recorded here, so later binds of this position keep it enlarged.
            currentSelectedPosition = getAdapterPosition();
            startAnimate(view, SCALE_ANIMATION_VALUE);
            // The previous view is shrunk only if it is a different view; the null check covers
            // the first selection.
            if (currentSelectedView != null && !currentSelectedView.equals(view)) {
                startAnimate(currentSelectedView, 1.0f);
            }
            currentSelectedView = view;
        }

        private void startAnimate(View itemView, float scale) {
            itemView.animate()
                    .scaleX(scale)
                    .scaleY(scale)
                    .setDuration(SCALE_ANIMATION_DURATION)
                    .start();
        }
    }
}
