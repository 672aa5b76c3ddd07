/*
 * Shows a vertical list of video categories, each with a horizontal row of channels and a
 * horizontal row of that channel's videos. The adapter keeps the full category list and a filtered
 * working list, and filter rebuilds the working list from channel names. For each bound section,
 * SectionViewHolder.bind finds or creates a VideoModelHelper in the shared SparseArray, keyed by
 * section index, and wires a VideoChannelsAdapter and a VideoChannelVideosAdapter into it. Channel
 * clicks update that helper, repoint its videos adapter to the clicked channel and report back
 * through VideoListListener, so helper, adapters and listener all share state.
 */
package tk.talmetra.android.talmetra.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Locale;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.adapters.base.BaseViewHolder;
import tk.talmetra.android.talmetra.custom.VideoModelHelper;
import tk.talmetra.android.talmetra.listeners.VideoChannelListListener;
import tk.talmetra.android.talmetra.listeners.VideoListListener;
import tk.talmetra.android.talmetra.listeners.VideoListener;
import tk.talmetra.android.talmetra.models.CategoryChannelModel;
import tk.talmetra.android.talmetra.models.ChannelModel;
import tk.talmetra.android.talmetra.models.VideoModelInterface;
import tk.talmetra.android.talmetra.models.VideosModel;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Holds the list object returned by videosModel.getOtherChannels() itself, not a copy. filter
     * reads it back to rebuild currentChannelList.
     */
    private ArrayList<CategoryChannelModel> initialChannelList;
    /**
     * The list actually shown; every position and count in this adapter refers to it. It starts as
     * a copy of the full list and is rebuilt in place by filter.
     */
    private ArrayList<CategoryChannelModel> currentChannelList = new ArrayList<>();
    private VideoListListener videoListListener;
    private FragmentManager childVideoFragmentManager;
    /**
     * Shared with the caller and keyed by section index in currentChannelList. The keys only mean
     * something for the current filter result, which is why filter clears it.
     */
    private SparseArray<VideoModelHelper> videoModelHelperList;

    public VideoAdapter(FragmentManager childVideoFragmentManager, Context context, VideosModel videosModel, VideoListListener videoListListener,
                        SparseArray<VideoModelHelper> videoModelHelperList, String constraint) {
        this.context = context;
        this.initialChannelList = videosModel.getOtherChannels();
        this.currentChannelList.addAll(videosModel.getOtherChannels());
        this.videoListListener = videoListListener;
        this.videoModelHelperList = videoModelHelperList;
        this.childVideoFragmentManager = childVideoFragmentManager;
        // A non-empty constraint filters straight away, so a recreated list can keep the previous
        // search.
        if (!TextUtils.isEmpty(constraint)) {
            filter(constraint);
        }
    }

    /**
     * Holds one category section. Because bind reads the outer adapter's lists, listener and
     * context, this is an inner rather than a static class.
     */
    public class SectionViewHolder extends BaseViewHolder {

        @BindView(R.id.ballina_video_section)
        TextView sectionHeader;

        @BindView(R.id.video_channels_recycler_view)
        RecyclerView channelsRecView;

        @BindView(R.id.video_videos_list_recycler_view)
        RecyclerView channelVideosRecyclerView;

        public SectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Rebuilds both child adapters on every bind and reuses only the cached VideoModelHelper.
         * Any channel selection or scroll state therefore has to live in that helper.
         */
        private void bind(final int position) {
            // Initialize section title
            final CategoryChannelModel categoryChannelModel = currentChannelList.get(position);
            // indexOf returns the first equal entry, so this equals position unless the list holds
            // the same category twice.
            final int categoryIndex = currentChannelList.indexOf(categoryChannelModel);
            String sectionTitle = categoryChannelModel.getCategoryName();

            sectionHeader.setText(sectionTitle);
            VideoModelHelper videoModelHelper = videoModelHelperList.get(categoryIndex);
            // The first bind of a section creates its helper and caches it. Later binds reuse it,
            // which keeps the chosen channel when the row scrolls off screen and back.
            if (videoModelHelper == null) {
                videoModelHelper = new VideoModelHelper();
                videoModelHelper.setCategoryCahhels(categoryChannelModel.getChannels());
                videoModelHelper.setSectionIndex(categoryIndex);
                videoModelHelperList.put(categoryIndex, videoModelHelper);
            }
            VideoChannelListListener videoChannelListListener = new VideoChannelListListener() {
                @Override
                public void onChannelClick(VideoModelHelper videoModelHelper, int channelPostion, boolean shouldReloadAlreadyLoadedItems) {
                    // A video channel was clicked, update the video model helper and the channel model inside of it
                    if (shouldReloadAlreadyLoadedItems) {
                        analyticsTrackerManager.trackBallinaVideoChannelItemClick(categoryChannelModel.getCategoryName(), categoryChannelModel.getChannels().get(channelPostion).getName());
                    }
                    videoModelHelper.setCurrentChannelPosition(channelPostion);
                    if (shouldReloadAlreadyLoadedItems) {
                        videoModelHelper.getChannelModel().setLoadingVideos(false);
                    } else {
                        if (videoModelHelper.getChannelModel().getYoutubeVideosCollectionModel() != null) {
                            videoModelHelper.getChannelModel().setLoadingVideos(true);
                        }
                    }
                    videoModelHelper.clearAdapter();
                    // The videos adapter is only set further down in bind, so this check covers a
                    // helper whose adapter was never set.
                    if (videoModelHelper.getVideosAdapter() != null) {
                        videoModelHelper.getVideosAdapter().setChannelModel(categoryChannelModel.getChannels().get(channelPostion));
                    }
                    videoListListener.didShowViewWithVideoModelHelper(videoModelHelper);
                }

                @Override
                public void onChannelLongClick(ChannelModel channelModel) {
                    // A long press on a channel opens its full video list, tagged with the
                    // section's category name.
                    videoListListener.didPressedOnMoreVideos(channelModel, categoryChannelModel.getCategoryName());
                }
            };

            // Create the channels adapter and attach it to the helper
            VideoChannelsAdapter videoChannelsAdapter = new VideoChannelsAdapter(context, categoryChannelModel.getChannels(), videoModelHelper, videoChannelListListener);
            // Registered on the helper before use so that click handling, which goes through the
            // helper, reaches this same channels adapter.
            videoModelHelper.setChannelsAdapter(videoChannelsAdapter);
            channelsRecView.setAdapter(videoChannelsAdapter);
            LinearLayoutManager channelsLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            channelsRecView.setLayoutManager(channelsLayoutManager);
            // Brings the remembered channel into view about 200 pixels in from the start edge.
            // This is only a request; the scroll happens on the next layout.
            channelsLayoutManager.scrollToPositionWithOffset(videoModelHelper.getChannelPosition(), 200);
            int currentVideoChannelsAdapterPosition = videoModelHelper.getChannelsAdapter().getCurrentSelectedPosition();
            // The helper's position is replaced with the channels adapter's selected position, and
            // that same index picks the channel whose videos are loaded below. The two rows
            // therefore start out agreeing.
            videoModelHelper.setCurrentChannelPosition(currentVideoChannelsAdapterPosition);

            ChannelModel currentChannelModel = categoryChannelModel.getChannels().get(currentVideoChannelsAdapterPosition);
            // Create the videos adapter for the selected channel and attach it to the helper
            VideoListener videoListener = new VideoListener() {
                @Override
                public void onMoreVideosItemClick(ChannelModel channelModel) {
                    videoListListener.didPressedOnMoreVideos(channelModel, categoryChannelModel.getCategoryName());
                }

                @Override
                public void onVideoItemClick(VideoModelInterface videoModel, ChannelModel channelModel, String videoCategory, Boolean isActuallyDualChannel) {
                    videoListListener.didPressedOnVideoModel(videoModel);
                    // The videos adapter in this file always passes false, so taps that come from
                    // it are always logged under the section and channel names.
                    if (!isActuallyDualChannel) {
                        analyticsTrackerManager.trackBallinaVideoChannelItemClick(categoryChannelModel.getCategoryName(), channelModel.getName());
                    }
                }
            };

            // A new videos adapter is made on each bind and stored on the helper, replacing the
            // one from an earlier bind of this section.
            VideoChannelVideosAdapter videoChannelVideosAdapter = new VideoChannelVideosAdapter(context, categoryIndex, videoListener);
            videoModelHelper.setVideosAdapter(videoChannelVideosAdapter);
            videoChannelVideosAdapter.setVideoPageModel(currentChannelModel);
            channelVideosRecyclerView.setAdapter(videoChannelVideosAdapter);
            channelVideosRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }
    }

    /**
     * Rebuilds currentChannelList from initialChannelList and redraws everything. A null or empty
     * query restores every category. Any other query keeps only channels whose lowercased name
     * contains it, and drops categories left with none. Example: "News" becomes "news", so a
     * category with channels "BBC News" and "Sport" becomes a new section holding only "BBC News",
     * and a category with no match is removed.
     */
    public void filter(String charText) {
        currentChannelList.clear();
        // Section indexes shift once sections are dropped, so cached helpers would attach to the
        // wrong categories. They are discarded and rebuilt lazily by bind.
        videoModelHelperList.clear();
        if (charText == null || charText.length() == 0) {
            currentChannelList.addAll(initialChannelList);
        } else {
            charText = charText.toLowerCase(Locale.getDefault());
            int categoryIndex = 0;
            for (categoryIndex = 0; categoryIndex < initialChannelList.size(); categoryIndex++) {
                ArrayList<ChannelModel> channels = initialChannelList.get(categoryIndex).getChannels();
                ArrayList<ChannelModel> newFilteredArray = new ArrayList<ChannelModel>();
                for (int channelIndex = 0; channelIndex < channels.size(); channelIndex++) {
                    if (channels.get(channelIndex).getName().toLowerCase().contains(charText)) {
                        newFilteredArray.add(channels.get(channelIndex));
                    }
                }
                if (!newFilteredArray.isEmpty()) {
                    // Filtered sections are new objects with only id, name and the matching
                    // channels copied, so the original category models are never changed.
                    CategoryChannelModel sectionModel = new CategoryChannelModel();
                    sectionModel.setCategoryId(initialChannelList.get(categoryIndex).getCategoryId());
                    sectionModel.setCategoryName(initialChannelList.get(categoryIndex).getCategoryName());
                    sectionModel.setChannels(newFilteredArray);
                    currentChannelList.add(sectionModel);
                }
            }
        }
        // A full refresh is used because sections may be added, removed or replaced all at once.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // One row per category section in the current filtered list.
        return currentChannelList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever creates SectionViewHolder, so this cast holds for every
        // row.
        final SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
        sectionViewHolder.bind(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout parameters; the RecyclerView attaches the row
        // itself.
        View sectionView = LayoutInflater.from(context).inflate(R.layout.fragment_video_section, parent, false);
        SectionViewHolder sectionViewHolder = new SectionViewHolder(sectionView);
        return sectionViewHolder;
    }


}
