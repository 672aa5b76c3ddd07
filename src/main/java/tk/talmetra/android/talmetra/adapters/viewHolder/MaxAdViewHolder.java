/*
 * Holds one ad slot in a list. bind moves the given ad container into this row's ialRoot frame,
 * showing the title only when a container is given and adding optional vertical padding.
 */
package tk.talmetra.android.talmetra.adapters.viewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import tk.talmetra.android.talmetra.custom.CompatibilityUtils;
import tk.talmetra.android.talmetra.databinding.ItemAdLayoutBinding;
import tk.talmetra.android.talmetra.misc.ads.BannerAdHelper;

public class MaxAdViewHolder extends RecyclerView.ViewHolder {

    final ItemAdLayoutBinding binding;

    public MaxAdViewHolder(@NonNull ItemAdLayoutBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(FrameLayout adContainer, boolean withPadding) {
        // With a null container only the title visibility and the padding change.
        binding.ialTitle.setVisibility(adContainer == null ? View.GONE : View.VISIBLE);
        // 12 dp is converted to pixels and used for both top and bottom padding; with withPadding
        // false both are 0.
        int paddingVertical = withPadding ? BannerAdHelper.Companion.convertDpToPixels(itemView.getContext(), 12) : 0;
        binding.getRoot().setPadding(0, paddingVertical, 0, paddingVertical);

        if (adContainer != null) {
            binding.ialRoot.removeAllViews();
            binding.ialRoot.removeView(adContainer);
            // An Android view can have only one parent, so the container is detached from any
            // earlier row before addView; otherwise addView throws an IllegalStateException.
            if (adContainer.getParent() != null) {
                ((ViewGroup) adContainer.getParent()).removeView(adContainer);
            }

            if (CompatibilityUtils.isTablet(itemView.getContext())) {
                ViewGroup.LayoutParams layoutParams = binding.ialRoot.getLayoutParams();
                // On tablets the frame is narrowed to the screen width divided by 1.75. For
                // example, a width of 1200 gives 1200 / 1.75 = 685.7, which rounds to 686.
                layoutParams.width = Math.round(CompatibilityUtils.screenWidth(itemView.getContext()) / 1.75F);
                binding.ialRoot.setLayoutParams(layoutParams);
            }

            binding.ialRoot.addView(adContainer);
        }
    }
}
