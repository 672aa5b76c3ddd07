/*
 * Builds one pager page per image of a story: the image loaded through Glide, plus a credit line
 * that the user opens with an info button and closes by tapping it. Image taps go to the click
 * listener supplied by the card. Credit views that are visible when created are tracked by page
 * position in a map, removed when their page is destroyed, and read by the card's page-change
 * handler.
 */
package tk.talmetra.android.talmetra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.custom.circularpager.BaseCircularPagerAdapter;

public class LajmeKryesoreCircularPagerAdapter extends BaseCircularPagerAdapter<String> {

    private LayoutInflater inflater;
    private List<String> imageURLs;
    private List<String> imageCredits;
    private Context context;
    /**
     * Maps a page position to that page's credit view; entries exist only for pages that have not
     * been destroyed.
     */
    private HashMap<Integer, TextView> creditMap;
    private View.OnClickListener listener;

    public LajmeKryesoreCircularPagerAdapter(Context context, List<String> imageURLs,
                                             List<String> imageCredits, View.OnClickListener clickListener) {

        super(imageURLs, context);
        this.listener = clickListener;
        this.imageURLs = imageURLs;
        this.imageCredits = imageCredits;
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        creditMap = new HashMap<>();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Drops the entry so the map holds no views from destroyed pages.
        if (creditMap.get(position) != null)
            creditMap.remove(position);
    }

    @Override
    public View getViewForItem(final int position, ViewGroup parent) {
        ViewGroup pagerView = (ViewGroup) inflater.inflate(R.layout.kryesore_pager_item, parent, false);
        final TextView credit = pagerView.findViewById(R.id.kryesore_news_info_text);
        ImageView picture = pagerView.findViewById(R.id.kryesore_news_image);
        final TextView creditInfo = pagerView.findViewById(R.id.kryesore_news_info);

        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
            }
        });

        String url = null;
        String imageCredit = null;

        // A non-empty image list is expected to cover this position; a null or empty list leaves
        // url null, and no image is loaded.
        if (imageURLs != null && imageURLs.size() > 0)
            url = imageURLs.get(position);
        // When the credit list is null or shorter than this position, the info button is hidden.
        if (imageCredits != null && position < imageCredits.size())
            imageCredit = imageCredits.get(position);
        else
            creditInfo.setVisibility(View.GONE);

        final String finalImageCredit = imageCredit;
        creditInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // Opens the credit only when it is hidden and has text, so an empty credit leaves
                // the info button shown but doing nothing. If the credit is already visible, the
                // tap hides it without bringing the info button back.
                if (credit.getVisibility() == View.GONE) {
                    if (finalImageCredit != null && finalImageCredit.length() > 0) {
                        credit.setVisibility(View.VISIBLE);
                        credit.setText(finalImageCredit);
                        creditInfo.setVisibility(View.GONE);
                    }
                } else {
                    credit.setVisibility(View.GONE);
                }
            }
        });

        credit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // Tapping the credit closes it and shows the info button again.
                credit.setVisibility(View.GONE);
                creditInfo.setVisibility(View.VISIBLE);
            }
        });

        if (url != null && url.length() > 0)
            Glide.with(context).load(CommonUtils.NEWS_IMAGE_BASE_URL + url).into(picture);

        //save the position of the creditText
        if (creditMap.containsKey(position) == false && credit.getVisibility() == View.VISIBLE) {
            // The view is stored only if the credit is visible right after inflation, which
            // depends on the layout's default; opening it later with the info button does not add
            // it.
            creditMap.put(position, credit);
        }

        return pagerView;
    }

    /**
     * Returns the live map rather than a copy.
     */
    public HashMap<Integer, TextView> getCreditMap() {
        return creditMap;
    }

}
