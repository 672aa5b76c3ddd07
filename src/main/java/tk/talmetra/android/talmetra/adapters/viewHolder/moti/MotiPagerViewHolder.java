/*
 * Shows a weather ViewPager with two indicator dots. Each bind gives the pager a new
 * MotiPagerAdapter for the item and registers a page listener that lights the left dot on page 0
 * and the right dot on any other page.
 */
package tk.talmetra.android.talmetra.adapters.viewHolder.moti;

import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import tk.talmetra.android.talmetra.adapters.MotiPagerAdapter;
import tk.talmetra.android.talmetra.databinding.ItemMotiWeatherPagerBinding;
import tk.talmetra.android.talmetra.models.MotiPagerItem;

public class MotiPagerViewHolder extends RecyclerView.ViewHolder {

    // Views as the ButterKnife binding (MotiPagerViewHolder_ViewBinding) names them.
    ViewPager weatherViewPager;
    ImageView leftDot, rightDot;

    private final ItemMotiWeatherPagerBinding binding;

    public MotiPagerViewHolder(ItemMotiWeatherPagerBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(MotiPagerItem pagerItem) {
        // A new adapter is created on every bind, so the pager shows content for the current item.
        MotiPagerAdapter adapter = new MotiPagerAdapter(itemView.getContext(), pagerItem);
        binding.imwpWeatherViewPager.setAdapter(adapter);

        // The dots are reset to the left one, matching the first page that a newly set adapter
        // shows.
        binding.imwpLeftDotImageView.setSelected(true);
        binding.imwpRightDotImageView.setSelected(false);
        binding.imwpWeatherViewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Only page selection is handled; the scroll callbacks are left empty.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionIn) {
        }

        @Override
        public void onPageSelected(int position) {
            // The dots split the pages into page 0 and all others. For example, if a third page
            // existed, position 2 would also light the right dot.
            if (position == 0) {
                binding.imwpLeftDotImageView.setSelected(true);
                binding.imwpRightDotImageView.setSelected(false);
            } else {
                binding.imwpLeftDotImageView.setSelected(false);
                binding.imwpRightDotImageView.setSelected(true);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
}
