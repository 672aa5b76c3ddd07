/*
 * Holds the state for one video section: its channels adapter, its videos adapter, the section
 * index, the list of channels and the position of the selected channel. getChannelModel reads the
 * list at the stored position, so setCategoryCahhels and a position inside the list must be set
 * before it is called.
 */
package tk.talmetra.android.talmetra.custom;

import java.util.ArrayList;

import tk.talmetra.android.talmetra.adapters.video.VideoChannelVideosAdapter;
import tk.talmetra.android.talmetra.adapters.video.VideoChannelsAdapter;
import tk.talmetra.android.talmetra.models.ChannelModel;

public class VideoModelHelper {

  private VideoChannelsAdapter channelsAdapter;
  private VideoChannelVideosAdapter videosAdapter;
  private int sectionIndex;

  private ArrayList<ChannelModel> categoryCahhels;
  private int channelPosition;



  /**
   * The clearing flag is on only for this one notifyDataSetChanged call and is turned off again
   * right after, so later notifications run with it off.
   */
  public void clearAdapter(){
    videosAdapter.setClearingFlag(true);
    videosAdapter.notifyDataSetChanged();
    videosAdapter.setClearingFlag(false);
  }

  public ChannelModel getChannelModel(){
    // ArrayList.get throws IndexOutOfBoundsException if the position is negative or at least the
    // list size. A list that was never set throws NullPointerException.
    return categoryCahhels.get(channelPosition);
  }

  public int getChannelPosition() {
    return channelPosition;
  }

  public VideoChannelsAdapter getChannelsAdapter() {
    return channelsAdapter;
  }

  public int getSectionIndex() {
    return sectionIndex;
  }

  public VideoChannelVideosAdapter getVideosAdapter() {
    return videosAdapter;
  }

  public void notifyVideosAdapter(){
    videosAdapter.notifyDataSetChanged();
  }

  public void setCategoryCahhels(ArrayList<ChannelModel> categoryCahhels) {
    this.categoryCahhels = categoryCahhels;
  }

  public void setChannelPosition(int channelPosition) {
    this.channelPosition = channelPosition;
  }

  public void setChannelsAdapter(VideoChannelsAdapter channelsAdapter) {
    this.channelsAdapter = channelsAdapter;
  }

  /**
   * Writes the same field as setChannelPosition, so either setter changes what getChannelModel
   * returns.
   */
  public void setCurrentChannelPosition(int currentChannelPosition) {
    channelPosition = currentChannelPosition;
  }

  public void setSectionIndex(int sectionIndex) {
    this.sectionIndex = sectionIndex;
  }

  public void setVideosAdapter(VideoChannelVideosAdapter videosAdapter) {
    this.videosAdapter = videosAdapter;
  }
}
