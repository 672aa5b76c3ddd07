/*
 * Shows video channel categories as vertical sections, each with a horizontal row of channels and
 * a horizontal row of the selected channel's videos. The constructor keeps the full category list
 * and a working copy, which filter rebuilds by channel name; item counts and binding read only the
 * working copy. Per-section state lives in the caller-supplied SparseArray of VideoModelHelper
 * keyed by section index: binding fills it lazily and filter empties it. Channel clicks, long
 * clicks and video clicks go to the VideoListListener, and the helper carries the selected channel
 * between a section's two inner rows.
 */
package tk.talmetra.android.talmetra.adapters.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

import tk.talmetra.android.talmetra.adapters.base.BaseViewHolder;
import tk.talmetra.android.talmetra.custom.VideoModelHelper;
import tk.talmetra.android.talmetra.databinding.FragmentVideoSectionBinding;
import tk.talmetra.android.talmetra.listeners.VideoChannelListListener;
import tk.talmetra.android.talmetra.listeners.VideoListListener;
import tk.talmetra.android.talmetra.listeners.VideoListener;
import tk.talmetra.android.talmetra.models.CategoryChannelModel;
import tk.talmetra.android.talmetra.models.ChannelModel;
import tk.talmetra.android.talmetra.models.VideoModelInterface;
import tk.talmetra.android.talmetra.models.VideosModel;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller, not copied, and keyed by section index in currentChannelList, so its
     * entries only match sections until the next filter.
     */
    private final SparseArray<VideoModelHelper> videoModelHelperList;
    private final VideoListListener videoListListener;
    private final Context context;


    /**
     * The same list object the model returns; filter reads from it but never changes it, so it
     * stays the source for restoring the unfiltered view.
     */
    private final ArrayList<CategoryChannelModel> initialChannelList;

    /**
     * What the adapter actually shows: either every category of initialChannelList, or new
     * CategoryChannelModel copies holding only the matching channels.
     */
    private final ArrayList<CategoryChannelModel> currentChannelList = new ArrayList<>();

    public VideoAdapter(
            @NonNull Context context,
            @NonNull VideosModel videosModel,
            @NonNull VideoListListener videoListListener,
            @NonNull SparseArray<VideoModelHelper> videoModelHelperList,
            String searchText
    ) {
        this.context = context;

        initialChannelList = videosModel.getOtherChannels();
        // Copied into a separate list so filter can clear and refill it without touching the
        // model's list.
        currentChannelList.addAll(videosModel.getOtherChannels());

        this.videoListListener = videoListListener;

        this.videoModelHelperList = videoModelHelperList;

        // Applies the initial search so the first layout already shows the filtered sections.
        if(!TextUtils.isEmpty(searchText)) filter(searchText);
    }


    /**
     * Binds one category section (its title, its channel row and its video row), all wired to the
     * section's VideoModelHelper.
     */
    public class SectionViewHolder extends BaseViewHolder {

        private final FragmentVideoSectionBinding binding;

        public SectionViewHolder(@NonNull FragmentVideoSectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Entry point used by onBindViewHolder; the cast there assumes every holder this
         * adapter creates is a SectionViewHolder.
         */
        public void bindSection(int position) {
            bind(position);
        }

        private void bind(int position) {
            CategoryChannelModel categoryChannelModel = currentChannelList.get(position);
            // indexOf returns the index of the first equal element, which becomes both the key
            // into videoModelHelperList and the helper's section index.
            int adapterPosition = currentChannelList.indexOf(categoryChannelModel);
            String sectionName = categoryChannelModel.getCategoryName();
            binding.ballinaVideoSection.setText(sectionName);
            VideoModelHelper videoModelHelper = videoModelHelperList.get(adapterPosition);

            // On the first bind of this section since the last filter, the helper is created with
            // the section's channels and cached, so the selection survives scrolling and
            // rebinding.
            if (videoModelHelper == null) {
                videoModelHelper = new VideoModelHelper();
                videoModelHelper.setCategoryCahhels(categoryChannelModel.getChannels());
                videoModelHelper.setSectionIndex(adapterPosition);
                videoModelHelperList.put(adapterPosition, videoModelHelper);
            }

            // Created on each bind so it captures this section's categoryChannelModel; the clicked
            // channel index is looked up in that category's channel list.
            VideoChannelListListener videoChannelListListener = new VideoChannelListListener() {
                @Override
                public void onChannelClick(VideoModelHelper modelHelper, int channelPosition, boolean isReCLick) {
                    // Only a repeated click on a channel is reported to analytics.
                    if (isReCLick)
                        analyticsTrackerManager.trackBallinaVideoChannelItemClick(categoryChannelModel.getCategoryName(), categoryChannelModel.getChannels().get(channelPosition).getName());
                    modelHelper.setCurrentChannelPosition(channelPosition);


                    // A re-click clears the loading flag; a first click sets it only when the
                    // helper's channel already has a YouTube collection.
                    if (isReCLick) {
                        modelHelper.getChannelModel().setLoadingVideos(false);
                    } else {
                        if (modelHelper.getChannelModel().getYoutubeVideosCollectionModel() != null) {
                            modelHelper.getChannelModel().setLoadingVideos(true);
                        }
                    }
                    modelHelper.clearAdapter();

                    // Points the existing videos row at the newly chosen channel before the
                    // listener is told to show it; this is skipped when the helper has no videos
                    // adapter yet.
                    if (modelHelper.getVideosAdapter() != null)
                        modelHelper.getVideosAdapter().setChannelModel(categoryChannelModel.getChannels().get(channelPosition));

                    videoListListener.didShowViewWithVideoModelHelper(modelHelper);
                }

                @Override
                public void onChannelLongClick(ChannelModel channelModel) {
                    videoListListener.didPressedOnMoreVideos(channelModel, categoryChannelModel.getCategoryName());
                }
            };
            Context context = VideoAdapter.this.context;
            ArrayList<ChannelModel> channels = categoryChannelModel.getChannels();
            // A new channels adapter is built on each bind and registered on the helper, so the
            // selected position can be read from it a few lines below.
            VideoChannelsAdapter videoChannelsAdapter = new VideoChannelsAdapter(context, channels, videoModelHelper, videoChannelListListener);
            videoModelHelper.setChannelsAdapter(videoChannelsAdapter);
            binding.videoChannelsRecyclerView.setAdapter(videoChannelsAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(VideoAdapter.this.context, LinearLayoutManager.HORIZONTAL, false);
            binding.videoChannelsRecyclerView.setLayoutManager(layoutManager);

            // Scrolls so the helper's saved channel sits 200 pixels in from the start, restoring
            // the row's position after a rebind.
            layoutManager.scrollToPositionWithOffset(videoModelHelper.getChannelPosition(), 200);


            // Syncs the helper's current channel with the channels adapter's selection; that index
            // then picks the channel whose videos the second row shows.
            int currentSelectedPosition = videoModelHelper.getChannelsAdapter().getCurrentSelectedPosition();
            videoModelHelper.setCurrentChannelPosition(currentSelectedPosition);

            ChannelModel channelModel = categoryChannelModel.getChannels().get(currentSelectedPosition);
            VideoListener videoListener = new VideoListener() {
                @Override
                public void onMoreVideosItemClick(ChannelModel channelModel) {
                    videoListListener.didPressedOnMoreVideos(channelModel, categoryChannelModel.getCategoryName());
                }

                @Override
                public void onVideoItemClick(VideoModelInterface videoModelInterface, ChannelModel channelModel, String str, Boolean isBookMark) {
                    videoListListener.didPressedOnVideoModel(videoModelInterface);
                    // Bookmark clicks are passed on but not tracked; other video clicks record the
                    // category and channel name.
                    if (!isBookMark)
                        analyticsTrackerManager.trackBallinaVideoChannelItemClick(categoryChannelModel.getCategoryName(), channelModel.getName());
                }
            };
            VideoChannelVideosAdapter adapter = new VideoChannelVideosAdapter(VideoAdapter.this.context, videoListener);
            // Stored on the helper so a later channel click can swap its channel through
            // setChannelModel.
            videoModelHelper.setVideosAdapter(adapter);
            // Must come before setAdapter, because the videos adapter dereferences channelModel in
            // getItemCount, which the RecyclerView may call once the adapter is attached.
            adapter.setVideoPageModel(channelModel);
            binding.videoVideosListRecyclerView.setAdapter(adapter);
            binding.videoVideosListRecyclerView.setLayoutManager(new LinearLayoutManager(VideoAdapter.this.context, LinearLayoutManager.HORIZONTAL, false));
        }
    }


    /**
     * Rebuilds currentChannelList from initialChannelList. Each category keeps only the channels
     * whose lower-cased name contains the lower-cased search text, and categories with no match
     * are dropped. For example, searching "news" over a category holding "World News" and "Sport"
     * yields a new copy of that category with only "World News". Null or empty text restores every
     * category.
     */
    public void filter(String searchText) {
        currentChannelList.clear();
        // Section indices shift after filtering, so the cached helpers keyed by the old indices
        // are discarded.
        videoModelHelperList.clear();
        if (searchText != null && searchText.length() != 0) {
            String lowerText = searchText.toLowerCase(Locale.getDefault());
            for (int i = 0; i < initialChannelList.size(); i++) {
                ArrayList<ChannelModel> channels = initialChannelList.get(i).getChannels();
                ArrayList<ChannelModel> filterList = new ArrayList<>();
                for (int j = 0; j < channels.size(); j++) {
                    ChannelModel channelModel = channels.get(j);
                    if (channelModel.getName().toLowerCase().contains(lowerText)) {
                        filterList.add(channels.get(j));
                    }
                }
                if (!filterList.isEmpty()) {
                    // A new model is built so the unfiltered category keeps its full channel list.
                    CategoryChannelModel model = new CategoryChannelModel();
                    model.setCategoryId(initialChannelList.get(i).getCategoryId());
                    model.setCategoryName(initialChannelList.get(i).getCategoryName());
                    model.setChannels(filterList);
                    currentChannelList.add(model);
                }

            }
        } else currentChannelList.addAll(initialChannelList);
        // A whole-list refresh, because sections can be added, removed or renumbered.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return currentChannelList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((SectionViewHolder) holder).bindSection(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FragmentVideoSectionBinding binding = FragmentVideoSectionBinding.inflate(LayoutInflater.from(context), parent, false);
        return new SectionViewHolder(binding);
    }
}
