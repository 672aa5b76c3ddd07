/*
 * Keeps two parallel lists, fragments and titles, which addFragment fills together, so index i in
 * one list matches index i in the other. The pager reads both lists by position.
 */
package tk.talmetra.android.talmetra.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages a fixed list of fragments, added in order with their tab titles.
 */
public class ViewPagerFragmentsAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    /**
     * The one-argument FragmentPagerAdapter constructor is deprecated, hence the suppression.
     */
    @SuppressWarnings("deprecation")
    public ViewPagerFragmentsAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * The order of the calls sets the page order; add all pages before the pager uses the adapter.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
