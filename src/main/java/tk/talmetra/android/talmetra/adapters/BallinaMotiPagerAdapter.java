/*
 * Provides a fixed two-page pager for the weather ("moti") header. Both page views are inflated
 * once in the constructor and reused every time a page is instantiated. A single BallinaMotiHelper
 * is shared by both pages: each time a page is built, it is pointed at that page's view and given
 * the selected country, and then it fills that page. Clicking either page reports the helper's
 * current country position to the MotiListener.
 */
package tk.talmetra.android.talmetra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import tk.talmetra.android.talmetra.Application;
import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.activities.HomeActivity;
import tk.talmetra.android.talmetra.helpers.BallinaMotiHelper;
import tk.talmetra.android.talmetra.listeners.MotiListener;
import tk.talmetra.android.talmetra.models.MotiCountry;

public class BallinaMotiPagerAdapter extends PagerAdapter {

    private static final int PAGE_COUNT = 2;
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<MotiCountry> countries;
    private MotiListener listener;
    /**
     * Inflated once and handed back on every instantiateItem, so page content lives in these two
     * views rather than in fresh ones.
     */
    private View firstView;
    private View secondView;
    private BallinaMotiHelper ballinaMotiHelper;
    /**
     * -1 stands for "no country chosen" until setCurrentCountry is called.
     */
    private int countryPosition = -1;

    public BallinaMotiPagerAdapter(Context context,
                                   ArrayList<MotiCountry> countries,
                                   BallinaMotiHelper ballinaMotiHelper,
                                   MotiListener listener) {
        this.context = context;
        this.countries = countries;
        this.listener = listener;
        this.ballinaMotiHelper = ballinaMotiHelper;
        // Falls back to the application context when none is given; the click handler then skips
        // the HomeActivity arrow update for it.
        if (context == null) {
            this.context = Application.getAppContext();
        }
        inflater = (LayoutInflater)
                this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        firstView = inflater.inflate(R.layout.item_moti_current_weather_page, null);
        secondView = inflater.inflate(R.layout.moti_list_header_second, null);
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Returning POSITION_NONE makes notifyDataSetChanged destroy and rebuild both pages, which
     * makes the helper fill them again.
     */
    @Override
    public int getItemPosition(Object object)
    {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        if (position == 0) {
            view = firstView;
        } else {
            view = secondView;
        }
        // Order matters: the helper needs this page's layout and the selected country before init
        // fills the page.
        ballinaMotiHelper.setLayout(view);
        ballinaMotiHelper.setCurrentCountryPosition(countryPosition);
        if (position == 0) {
            ballinaMotiHelper.initFirstPage();
        } else {
            ballinaMotiHelper.initSecondPage();
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the helper's position when the click happens, not when the page was built,
                // so it reflects any change the helper made since.
                listener.onItemClick(ballinaMotiHelper.getCurrentCountryPosition());
                if (context instanceof HomeActivity) {
                    ((HomeActivity) context).showArrowForSelectedFragment(3);
                }
            }
        });
        container.addView(view);
        return view;
    }

    /**
     * Only stores the index; the index takes effect when pages are next instantiated, for example
     * after notifyDataSetChanged.
     */
    public void setCurrentCountry(int position) {
        countryPosition = position;
    }

}
