/*
 * Supplies ViewPager pages, one for each PlayableModel, each inflated from one layout and filled
 * as a radio page (listener count shown, second and third subtitles hidden) or a podcast page
 * (subtitles shown, listener views hidden). Each page carries its model as the view tag. After
 * updateItems or updateListeningCount call notifyDataSetChanged, getItemPosition looks that tag up
 * in the current list to keep, refresh or drop the page. Covers load through Glide, and if the
 * player-visible flag is set when a load completes, a blurred copy is drawn into the shadow view
 * shortly after.
 */
package tk.talmetra.android.talmetra.activities.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.misc.blurry.Blurry;
import tk.talmetra.android.talmetra.models.PlayableModel;
import tk.talmetra.android.talmetra.models.RadioModel;

public class PlayerPageAdapter extends PagerAdapter {

    /**
     * Read by the Glide listener at the moment a cover finishes loading, so changing it affects
     * only loads that complete afterwards.
     */
    private Boolean isPlayerVisible = true;
    Context context;
    List<PlayableModel> models = new ArrayList<>();
    /**
     * Backs getCount and page lookup; updateItems replaces the reference rather than copying the
     * list.
     */
    private List<PlayableModel> items;

    public PlayerPageAdapter(Context context, List<PlayableModel> models) {
        this.context = context;
        this.items = models;
    }

    /**
     * Static accessor used from the anonymous request listener to read the flag at callback time.
     */
    public static Boolean isPlayerVisible(PlayerPageAdapter playerPageAdapter) {
        return playerPageAdapter.isPlayerVisible;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        ImageView coverImageView = view.findViewById(R.id.player_item_imageview);
        // The cast throws ClassCastException if the cover holds any Drawable other than a
        // BitmapDrawable; a null drawable skips straight to removing the view.
        BitmapDrawable drawable = (BitmapDrawable) coverImageView.getDrawable();
        if (drawable != null) {
            Bitmap bitmap = drawable.getBitmap();
            if (bitmap != null) {
                if (bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
        container.removeView(view);
    }


    @Override
    public int getCount() {
        // A null list yields zero pages instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemPosition(Object object) {
        View view = (View) object;
        PlayableModel tag = (PlayableModel) view.getTag();
        // indexOf compares with equals, so a page survives a list swap as long as an equal model
        // is still present; otherwise POSITION_NONE makes the pager destroy it and instantiate a
        // fresh page.
        int index = items.indexOf(tag);
        if (index >= 0) {
            if (tag.isRadio) {
                // A page that stays shows the count that updateListeningCount set on its model.
                TextView listeningTextView = view.findViewById(R.id.player_item_radio_listeningTextView);
                listeningTextView.setText(items.get(index).listeningInfo);
            }
            return index;
        }
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; the view is attached by addView below. The tag set next is
        // what getItemPosition later reads.
        View view = inflater.inflate(R.layout.player_item_page, null);
        PlayableModel playableModel = items.get(position);
        view.setTag(playableModel);
        if (playableModel.isRadio) {
            populateRadioView(view, playableModel);
        } else {
            populatePodcastView(view, playableModel);
        }
        // Inserted at index 0 of the container; the view itself is the page key returned to the
        // pager, which isViewFromObject relies on.
        container.addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view.equals(o);
    }

    public void setPlayerVisible(Boolean isPlayerVisible) {
        this.isPlayerVisible = isPlayerVisible;
    }

    public void updateItems(List<PlayableModel> items) {
        // notifyDataSetChanged makes the pager call getItemPosition for each live page against the
        // new list.
        this.items = items;
        notifyDataSetChanged();
    }

    public void updateListeningCount(String radioId, int listeningCount) {
        // Requires items to be non-null, unlike getCount; only entries that match the id and are
        // radios are changed.
        for (PlayableModel item : items) {
            if (item.id.equals(radioId) && item.isRadio){
                 // Changes the shared model in place; notifyDataSetChanged (once for each matching
                 // radio) shows the new count on its page through getItemPosition.
                 item.listeningInfo = RadioModel.displayStringFromCount(listeningCount);
                 notifyDataSetChanged();
            }
        }
    }

    /**
     * Fills the shared fields, then sets subtitles 3 and 2 and hides the headphone icon and
     * listener text that only radio pages use.
     */
    private void populatePodcastView(View view, PlayableModel item) {
        populateView(view, item);
        TextView subtitleTextView = view.findViewById(R.id.player_item_subtitle3);
        subtitleTextView.setText(item.subtitle3);
        View imageView = view.findViewById(R.id.player_item_radio_headphoneImageView);
        View textView = view.findViewById(R.id.player_item_radio_listeningTextView);
        subtitleTextView = view.findViewById(R.id.player_item_subtitle2);
        subtitleTextView.setText(item.subtitle2);
        imageView.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
    }

    /**
     * Radio pages show the listener text and hide both extra subtitle lines.
     */
    private void populateRadioView(View view, PlayableModel item) {
        populateView(view, item);
        TextView textView = view.findViewById(R.id.player_item_radio_listeningTextView);
        textView.setText(item.listeningInfo);
        view.findViewById(R.id.player_item_subtitle2).setVisibility(View.GONE);
        view.findViewById(R.id.player_item_subtitle3).setVisibility(View.GONE);
    }

    private void populateView(View view, PlayableModel item) {
        // Each inflated page prepends its model here, so the list grows by one per instantiateItem
        // call.
        models.add(0, item);
        final ImageView imageView = view.findViewById(R.id.player_item_imageview);
        TextView titleTextView = view.findViewById(R.id.player_item_title);
        TextView subtitleTextView = view.findViewById(R.id.player_item_subtitle1);
        final ImageView shadow = view.findViewById(R.id.shadow);

        titleTextView.setText(item.title);
        subtitleTextView.setText(item.subtitle);

        RequestManager requestManager = Glide.with(context);
        RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false lets Glide handle the failure itself.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (isPlayerVisible(PlayerPageAdapter.this)) {
                    // Blur the loaded cover into the shadow view once it is drawn
                    imageView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Blurry.with(context).sampling(8).capture(imageView).into(shadow);
                        }
                    }, 200);
                }
                // Returning false lets Glide still set the drawable on imageView; the blur only
                // adds to that.
                return false;
            }
        };
        // The listener is attached to this page's own load only, so it runs for this cover alone.
        requestManager.load(item.imageUrl)
                .listener(requestListener)
                .into(imageView);
    }
}
