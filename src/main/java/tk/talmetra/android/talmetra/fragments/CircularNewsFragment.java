/*
 * Shows one pager page as a bare ImageView filled by Glide with the first image of a News item,
 * and reports taps to a listener. Only that first image path goes into the arguments; the news
 * item, context and listener sit in plain fields that a system-recreated fragment does not get
 * back.
 */
package tk.talmetra.android.talmetra.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import tk.talmetra.android.talmetra.adapters.BallinaNewsCircularPagerAdapter;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.models.News;

public class CircularNewsFragment extends Fragment {
    private Context context;
    private News news;
    private BallinaNewsCircularPagerAdapter.NewsOnClickListener listener;

    public CircularNewsFragment() {
    }

    /**
     * The news item must have at least one image URL, because get(0) throws on an empty list.
     */
    public static CircularNewsFragment instantiateItem(Context context, News newsImagerUrl,
                                                       BallinaNewsCircularPagerAdapter.NewsOnClickListener listener) {
        CircularNewsFragment fragment = new CircularNewsFragment();
        fragment.context = context;
        fragment.news = newsImagerUrl;
        fragment.listener = listener;
        Bundle args = new Bundle();
        args.putString("url", newsImagerUrl.getImageURLs().get(0));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The page is built in code with no layout file. requireArguments always succeeds for
        // factory-made fragments, since the factory sets the bundle, and it also works after
        // recreation because the bundle is restored.
        ImageView image = new ImageView(inflater.getContext());
        Glide.with(requireContext()).load(CommonUtils.NEWS_IMAGE_BASE_URL + requireArguments().getString("url")).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fragment that the system recreated has no listener to tell.
                if (listener != null) listener.onNewsClick();
            }
        });
        return image;
    }
}
