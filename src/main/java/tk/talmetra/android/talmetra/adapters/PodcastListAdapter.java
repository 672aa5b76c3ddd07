/*
 * Fills a list in which each row shows one podcast's image, name and city above a stack of its
 * episode views, which are rebuilt on every bind. Each episode view carries its row position as
 * tag and its 1-based place in the row as id. The click handler uses these two values to find the
 * episode's index in one flat list of every podcast's episodes, then hands that index and list to
 * the listener. A touch listener on each episode view highlights it while pressed and passes the
 * event on so the click still fires. The episode that CommonUtils reports as current shows an
 * animated play indicator while the player is playing.
 */
package tk.talmetra.android.talmetra.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import tk.talmetra.android.talmetra.Application;
import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.custom.CompatibilityUtils;
import tk.talmetra.android.talmetra.custom.PlayIndicator;
import tk.talmetra.android.talmetra.models.PodcastItemModel;
import tk.talmetra.android.talmetra.models.PodcastModel;

public class PodcastListAdapter extends BaseAdapter {
    //  --------------------  View Holder  -------------------- //
    public static class ViewHolder {
        ImageView podcastImageView;
        TextView podcastNameTextView;
        TextView podcastCityTextView;
        RelativeLayout podcastItemsView;
    }

    private Context context;
    private PodcastListAdapterListener listener;
    /**
     * Set once in the constructor; it chooses 10 instead of 25 pixels of top and bottom padding on
     * each episode view.
     */
    private boolean isSmallHeight;

    //  --------------------  Adapter Listener  -------------------- //
    public interface PodcastListAdapterListener {
        /**
         * index is a position in items, the flattened episodes of all podcasts in row order, not a
         * position within one row.
         */
        void podcastListSelectedItem(int index, ArrayList<PodcastItemModel> items);
    }

    /**
     * Assigned directly from the constructor argument, so getCount, getView and the click
     * handler's flattening all read the caller's list.
     */
    public ArrayList<PodcastModel> podcasts;


    public PodcastListAdapter(Context context, ArrayList<PodcastModel> podcastModels, PodcastListAdapterListener listener) {
        this.context = context;
        this.podcasts = podcastModels;
        this.listener = listener;

        // A null context falls back to the application context, so inflating, resource lookups and
        // Glide always have one.
        if (this.context == null) {
            this.context = Application.getAppContext();
        }

        isSmallHeight = CompatibilityUtils.isSmallScreenHeight(this.context);
    }


    //  --------------------  Touch Listener  -------------------- //
    private void setOnTouchListenerOnPodcastItemView(final View podcastItemView) {
        // Returning true consumes the touch, so the event is handed to the view's own onTouchEvent
        // below; without that the view would not see the press and release, and its click listener
        // would not fire.
        podcastItemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        podcastItemView.setBackgroundColor(PodcastListAdapter.this.context.getResources().getColor(R.color.podcast_item_highlighted_color));
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // keep the highlight while the finger moves
                        break;

                    // Up, cancel and any other action clear the highlight.
                    default:
                        podcastItemView.setBackgroundColor(PodcastListAdapter.this.context.getResources().getColor(R.color.transparent));
                        break;
                }
                view.onTouchEvent(event);
                return true;
            }
        });

        podcastItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag holds the podcast's row position, set in getView as an Integer.
                int row = Integer.parseInt(view.getTag().toString());
                int starter = 0;

                ArrayList<PodcastItemModel> allPodcasts = new ArrayList<PodcastItemModel>();

                // Every episode of every podcast is copied into one list, while starter adds up
                // the episode counts of the rows above the tapped one.
                for (int i = 0; i < podcasts.size(); i++) {
                    ArrayList<PodcastItemModel> rowItems = podcasts.get(i).getPodcastItems();

                    for (PodcastItemModel item :
                            rowItems
                            ) {
                        allPodcasts.add(item);
                    }

                    if (i < row) {
                        starter = starter + rowItems.size();
                    }
                }

                // Ids start at 1, so subtracting 1 gives the place within the row. For rows of 3
                // and 2 episodes, the second episode of row 1 has tag 1 and id 2: starter is 3 and
                // startIndex is 3 + 1 = 4, its place in the flat list of 5.
                int startIndex = starter + (view.getId() - 1);
                PodcastListAdapter.this.listener.podcastListSelectedItem(startIndex, allPodcasts);

            }
        });
    }

    //  --------------------  Overrides  -------------------- //

    @Override
    public int getCount() {
        // A null list shows as empty instead of throwing.
        return podcasts == null ? 0 : podcasts.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        LayoutInflater mInflater = (LayoutInflater) this.context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        // Only the row shell and its holder are reused; the episode views inside are removed and
        // inflated again on every bind.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.podcast_row, null);

            holder = new ViewHolder();
            holder.podcastImageView = (ImageView) convertView.findViewById(R.id.podcast_row_imageview);
            holder.podcastNameTextView = (TextView) convertView.findViewById(R.id.podcast_row_name_textview);
            holder.podcastCityTextView = (TextView) convertView.findViewById(R.id.podcast_row_city_textview);
            holder.podcastItemsView = (RelativeLayout) convertView.findViewById(R.id.podcast_items);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PodcastModel podcast = this.podcasts.get(position);
        holder.podcastNameTextView.setText(podcast.getPodcastNameString());
        holder.podcastCityTextView.setText(podcast.getPodcastCityNameString());

        Glide.with(this.context).load(podcast.getPodcastImageURLString()).into(holder.podcastImageView);

        // Clears the episode views of whatever podcast this recycled row showed before.
        holder.podcastItemsView.removeAllViews();

        for (int i = 0; i < podcast.getPodcastItems().size(); i++) {
            View itemView = mInflater.inflate(R.layout.podcast_item_row, null);
            itemView.setTag(position);
            // Ids run from 1 because the BELOW rule uses the previous view's id as its anchor: the
            // item at i sits below id i, which is item i - 1. The click handler subtracts the 1
            // again.
            itemView.setId(i + 1);
            setOnTouchListenerOnPodcastItemView(itemView);

            int padding = this.isSmallHeight ? 10 : 25;
            itemView.setPadding(0, padding, 0, padding);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                params.addRule(RelativeLayout.BELOW, i);
            }
            holder.podcastItemsView.addView(itemView, params);

            PodcastItemModel item = podcast.getPodcastItems().get(i);
            TextView itemNameTextView = (TextView) itemView.findViewById(R.id.podcast_item_textview);
            itemNameTextView.setText(item.getPodcastItemTitleString());

            PlayIndicator playingIcon = (PlayIndicator) itemView.findViewById(R.id.podcast_row_play_indicator);
            PodcastItemModel podcastItemModel = CommonUtils.currentPlayingPodcast();
            if (podcastItemModel != null) {
                if (podcastItemModel.equals(item)) {
                    if (CommonUtils.isPlayerPlaying) {
                        playingIcon.startAnimating();
                    }
                }
            }

            View divider = itemView.findViewById(R.id.podcast_item_divider);
            // The divider shows only under the last episode of a row, and only when there are at
            // least two rows and this is not the last row. With 3 rows, rows 0 and 1 get it and
            // row 2 does not. The name's gravity is set on each pass, so the last episode's case
            // decides it.
            if (i == podcast.getPodcastItems().size() - 1 && this.getCount() > 1 && position < this.getCount() - 1) {
                divider.setVisibility(View.VISIBLE);
                holder.podcastNameTextView.setGravity(Gravity.NO_GRAVITY);
            } else {
                divider.setVisibility(View.GONE);
                holder.podcastNameTextView.setGravity(Gravity.CENTER_VERTICAL);
            }

        }

        return convertView;
    }
}
