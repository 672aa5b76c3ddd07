/*
 * Shows one pager page: a news image that Glide loads from the common base URL plus a relative
 * path, and a credit caption that the user can swap with an info view. The factory keeps the
 * context and path in fields and also puts the path in the arguments bundle, so a fragment that
 * the system recreates can still find it. setImageCredit needs the views that onCreateView binds,
 * so it must run after the view exists.
 */
package tk.talmetra.android.talmetra.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.CommonUtils;

public class CircularKryesoreFragment extends Fragment {
    private Context context;
    private String url;
    private ImageView image;
    private TextView credit, creditInfo;

    public CircularKryesoreFragment() {
    }

    /**
     * The system recreates a fragment through the empty constructor, so only the "url" argument
     * survives that; context and url are set here only on fragments made by this factory.
     */
    public static CircularKryesoreFragment instantiateItem(Context context, String newsImagerUrl) {
        CircularKryesoreFragment fragment = new CircularKryesoreFragment();
        fragment.context = context;
        fragment.url = newsImagerUrl;
        Bundle args = new Bundle();
        args.putString("url", newsImagerUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These fallbacks serve a recreated fragment: the context comes from the inflater and the
        // path from the arguments.
        if (context == null) context = inflater.getContext();
        if (url == null && getArguments() != null) url = getArguments().getString("url");
        View view = inflater.inflate(R.layout.kryesore_pager_item, container, false);
        image = view.findViewById(R.id.kryesore_news_image);
        credit = view.findViewById(R.id.kryesore_news_info_text);
        creditInfo = view.findViewById(R.id.kryesore_news_info);
        Glide.with(context).load(CommonUtils.NEWS_IMAGE_BASE_URL + url).into(image);
        return view;
    }

    /**
     * A null or empty credit hides the info view, and its click listener then does nothing because
     * the text check fails. For a credit such as "Photo A", tapping info shows the caption and
     * hides info, and tapping the caption reverses that.
     */
    public void setImageCredit(String imageCredit) {
        if (imageCredit == null || imageCredit.length() == 0) creditInfo.setVisibility(View.GONE);

        final String finalImageCredit = imageCredit;
        creditInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (credit.getVisibility() == View.GONE) {
                    if (finalImageCredit != null && finalImageCredit.length() > 0) {
                        credit.setVisibility(View.VISIBLE);
                        credit.setText(finalImageCredit);
                        creditInfo.setVisibility(View.GONE);
                    }
                } else credit.setVisibility(View.GONE);
            }
        });

        credit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                credit.setVisibility(View.GONE);
                creditInfo.setVisibility(View.VISIBLE);
            }
        });
    }
}
