/*
 * A ListView-style adapter that lists one channel's videos, taking them from either its YouTube or
 * its Dailymotion collection. The constructor records which source to use and keeps references to
 * both collections from the channel. getCount sizes the list from the chosen collection, and
 * getView fills a reusable row with that video's title, date, duration, view count and thumbnail.
 */
package tk.talmetra.android.talmetra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.models.ChannelModel;
import tk.talmetra.android.talmetra.models.DMVideosCollectionModel;
import tk.talmetra.android.talmetra.models.VideoModelInterface;
import tk.talmetra.android.talmetra.models.YoutubeVideosCollectionModel;

public class VideoChannelListAdapter extends BaseAdapter {


    /**
     * Caches a row's child views in the row's tag so recycled rows skip findViewById.
     */
    private static class ViewHolder {
        TextView videoRowNameTextView;
        TextView videoRowDateTextView;
        TextView videoRowDurationTextView;
        TextView videoRowViewsTextView;
        ImageView videoRowImageView;
    }

    private Context context;
    /**
     * Read once at construction and used to choose the source in both getCount and getView, so the
     * two always agree.
     */
    private boolean isYoutube;
    private DMVideosCollectionModel dailyMotionVideosCollectionModel;
    private YoutubeVideosCollectionModel youtubeVideosCollectionModel;


    public VideoChannelListAdapter(Context context, ChannelModel channelModel) {
        this.context = context;
        this.isYoutube = channelModel.isYouTube();
        this.youtubeVideosCollectionModel = channelModel.getYoutubeVideosCollectionModel();
        this.dailyMotionVideosCollectionModel = channelModel.getDmVideosCollectionModel();
    }

    /**
     * Reports zero rows when the chosen collection or its list is null, so such a channel shows an
     * empty list.
     */
    @Override
    public int getCount() {
        if (isYoutube) {
            ArrayList<?> youtubeVideoModels = null;
            if (youtubeVideosCollectionModel != null) {
                youtubeVideoModels = youtubeVideosCollectionModel.getYoutubeVideoModels();
            }
            return youtubeVideoModels != null ? youtubeVideoModels.size() : 0;
        } else {
            ArrayList<?> dmVideoModels = null;
            if (dailyMotionVideosCollectionModel != null) {
                dmVideoModels = dailyMotionVideosCollectionModel.getDmVideoModels();
            }
            return dmVideoModels != null ? dmVideoModels.size() : 0;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no row is being recycled, so one is inflated and its holder
        // stored in the tag. Otherwise the holder is read back from the tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.video_channel_row, null);
            viewHolder = new ViewHolder();
            viewHolder.videoRowNameTextView = (TextView)convertView.findViewById(R.id.video_channel_name_textview);
            viewHolder.videoRowDateTextView = (TextView)convertView.findViewById(R.id.video_channel_date_textview);
            viewHolder.videoRowViewsTextView = (TextView)convertView.findViewById(R.id.video_item_views);
            viewHolder.videoRowDurationTextView = (TextView)convertView.findViewById(R.id.video_item_date);
            viewHolder.videoRowImageView = (ImageView)convertView.findViewById(R.id.video_channel_imageview);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        VideoModelInterface videoModel = null;
        // Rows are requested only for positions below getCount, which is non-zero only when the
        // chosen collection and its list exist.
        if (isYoutube) {
            videoModel = youtubeVideosCollectionModel.getYoutubeVideoModels().get(position);
        } else {
            videoModel = dailyMotionVideosCollectionModel.getDmVideoModels().get(position);
        }
        viewHolder.videoRowNameTextView.setText(videoModel.getTitleString());
        viewHolder.videoRowDateTextView.setText(videoModel.getDate(context));
        viewHolder.videoRowDurationTextView.setText(videoModel.getDurationString());
        // The view count is followed directly by a localized suffix string, with no separator
        // added here.
        viewHolder.videoRowViewsTextView.setText(videoModel.getViewsCountString() + context.getString(R.string.video_watches_count));
        // Picasso loads the thumbnail into the row's image, with no callback.
        Picasso.with(context).load(videoModel.getImageURLString()).into(viewHolder.videoRowImageView, null);
        return convertView;
    }

}
