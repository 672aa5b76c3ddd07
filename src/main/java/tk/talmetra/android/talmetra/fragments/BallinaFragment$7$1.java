package tk.talmetra.android.talmetra.fragments;

import tk.talmetra.android.talmetra.adapters.BallinaNewsCircularPagerAdapter;

/**
 * Click listener for the circular news pager: it opens the news screen and reports section index
 * 0.
 */
class BallinaFragment$7$1 implements BallinaNewsCircularPagerAdapter.NewsOnClickListener
{
    final BallinaFragment$7 this$1;
    
    public BallinaFragment$7$1(final BallinaFragment$7 this$1) {
        this.this$1 = this$1;
    }
    
    @Override
    public void onNewsClick() {
        BallinaFragment.getNavigator(this.this$1.this$0).showLajmeFragment();
        // Navigation happens first, then the section listener is told, so anything it tracks
        // follows the screen change.
        BallinaFragment.getSectionClickListener(this.this$1.this$0).onSectionClick(0);
    }
}
