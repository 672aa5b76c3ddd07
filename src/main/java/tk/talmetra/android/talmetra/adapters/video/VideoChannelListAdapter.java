/*
 * Feeds an AdapterView with rows for one channel's videos, choosing the YouTube or DM collection
 * by the channel's isYouTube flag. The flag and both collection references are captured once in
 * the constructor, so later changes to those references on the ChannelModel are not seen. getView
 * reuses rows through a ViewHolder stored in the row's tag and fills in the title, date, duration,
 * view count and a thumbnail loaded by Glide.
 */
package tk.talmetra.android.talmetra.adapters.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.models.ChannelModel;
import tk.talmetra.android.talmetra.models.DMVideosCollectionModel;
import tk.talmetra.android.talmetra.models.VideoModelInterface;
import tk.talmetra.android.talmetra.models.YoutubeVideosCollectionModel;

public class VideoChannelListAdapter extends BaseAdapter {


    private Context context;
    /**
     * Fixes which collection getCount and getView read; the other collection is ignored.
     */
    private boolean isYoutube;
    private YoutubeVideosCollectionModel youtubeVideosCollectionModel;
    private DMVideosCollectionModel dailyMotionVideosCollectionModel;

    public VideoChannelListAdapter(Context context, ChannelModel channelModel) {
        this.context = context;
        this.isYoutube = channelModel.isYouTube();
        this.youtubeVideosCollectionModel = channelModel.getYoutubeVideosCollectionModel();
        this.dailyMotionVideosCollectionModel = channelModel.getDmVideosCollectionModel();
    }

    @Override
    public int getCount() {
        // Counts only the collection that matches isYoutube. A missing collection or video list
        // gives 0, which also stops getView from indexing a null collection, since it is only
        // asked for positions below the count.
        if (isYoutube) {
            if (youtubeVideosCollectionModel != null && youtubeVideosCollectionModel.getYoutubeVideoModels() != null) {
                return youtubeVideosCollectionModel.getYoutubeVideoModels().size();
            } else {
                return 0;
            }
        } else if (dailyMotionVideosCollectionModel != null && dailyMotionVideosCollectionModel.getDmVideoModels() != null) {
            return dailyMotionVideosCollectionModel.getDmVideoModels().size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
       ViewHolder viewHolder;

        // A fresh row is inflated and its child views are looked up once; a recycled row gets its
        // holder back from the tag and skips findViewById.
        if (convertView == null) {
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.video_channel_row, null);
            viewHolder = new ViewHolder();
            viewHolder.videoRowNameTextView = convertView.findViewById(R.id.video_channel_name_textview);
            viewHolder.videoRowDateTextView = convertView.findViewById(R.id.video_channel_date_textview);
            viewHolder.videoRowViewsTextView = convertView.findViewById(R.id.video_item_views);
            viewHolder.videoRowDurationTextView = convertView.findViewById(R.id.video_item_date);
            viewHolder.videoRowImageView = convertView.findViewById(R.id.video_channel_imageview);
            convertView.setTag(viewHolder);
        } else viewHolder = (ViewHolder) convertView.getTag();


        // Uses the same branch as getCount, so the position falls within the chosen list.
        VideoModelInterface videoModel = isYoutube
                ?youtubeVideosCollectionModel.getYoutubeVideoModels().get(position)
                :dailyMotionVideosCollectionModel.getDmVideoModels().get(position);

        viewHolder.videoRowNameTextView.setText(videoModel.getTitleString());
        viewHolder.videoRowDateTextView.setText(videoModel.getDate(context));
        viewHolder.videoRowDurationTextView.setText(videoModel.getDurationString());
        // The view count is followed directly by the localized watches label, with no separator
        // added here.
        viewHolder.videoRowViewsTextView.setText(videoModel.getViewsCountString() + context.getString(R.string.video_watches_count));

        // Glide loads the thumbnail asynchronously into the row's image view.
        Glide.with(context).load(videoModel.getImageURLString()).into(viewHolder.videoRowImageView);
        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter; it only caches the row's child views.
     */
    public static class ViewHolder {
        TextView videoRowNameTextView;
        TextView videoRowDateTextView;
        ImageView videoRowImageView;
        TextView videoRowViewsTextView;
        TextView videoRowDurationTextView;
    }
}
