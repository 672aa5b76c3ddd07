/*
 * Builds an ExoPlayer timeline from a Cast media queue, with one window and one period for each
 * queue item, both sharing that item's position in the queue. The constructor fills three parallel
 * arrays (item ids, durations and default start positions) plus a reverse map from item id to
 * position. The window and period getters read those arrays by index, and getIndexOfPeriod
 * resolves an Integer item id back to its position. Two timelines are equal when all three arrays
 * match element by element.
 */
package tk.talmetra.android.talmetra.player.ext;

import android.util.SparseIntArray;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * {@link Timeline} for Cast media queue data.
 */
/* package */ final class CastTimeline extends Timeline {

  /**
   * Shared timeline with zero windows and zero periods, built from an empty queue and an empty
   * duration map.
   */
  public static final CastTimeline EMPTY_CAST_TIMELINE =
      new CastTimeline(Collections.emptyList(), Collections.emptyMap());

  /**
   * The ids, durationsUs and defaultPositionsUs arrays are parallel: entry i belongs to the i-th
   * queue item, which is both window i and period i.
   */
  private final int[] ids;
  private final long[] durationsUs;
  private final long[] defaultPositionsUs;
  /**
   * Reverse of ids, mapping each item id to its array position. If the queue holds a duplicate id,
   * the later position overwrites the earlier one.
   */
  private final SparseIntArray idsToIndex;

  /**
   * Creates a Cast timeline from the given queue items and duration map.
   *
   * @param queueItems List of {@link MediaQueueItem media queue items}.
   * @param contentIdDurationUsMap Map of Cast content ID's to duration in microseconds.
   */
  public CastTimeline(
      List<MediaQueueItem> queueItems, Map<String, Long> contentIdDurationUsMap) {
    int itemCount = queueItems.size();
    idsToIndex = new SparseIntArray(itemCount);
    ids = new int[itemCount];
    durationsUs = new long[itemCount];
    defaultPositionsUs = new long[itemCount];
    int index = 0;
    for (MediaQueueItem mediaQueueItem : queueItems) {
      int itemId = mediaQueueItem.getItemId();
      ids[index] = itemId;
      idsToIndex.put(itemId, index);
      MediaInfo mediaInfo = mediaQueueItem.getMedia();
      String contentId = mediaInfo.getContentId();
      // A duration found in the map for the item's content id takes precedence. Only when the map
      // has no key for that content id is the duration read from the stream's media info.
      durationsUs[index] =
          contentIdDurationUsMap.containsKey(contentId)
              ? contentIdDurationUsMap.get(contentId)
              : CastUtils.getStreamDurationUs(mediaInfo);
      // The queue item's start time is scaled by one million to get microseconds, and the fraction
      // is truncated by the cast. For example, 2.5 becomes 2,500,000.
      defaultPositionsUs[index] = (long) (mediaQueueItem.getStartTime() * 1E06);
      index++;
    }
  }

  @Override
  public int getWindowCount() {
    return ids.length;
  }

  @Override
  public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
    long durationUs = durationsUs[windowIndex];
    // an unset duration marks a dynamic (live) window
    boolean isDynamic = durationUs == C.TIME_UNSET;
    // The boxed item id becomes the window's tag.
    Integer id = ids[windowIndex];
    // Each window spans exactly the period with the same index and begins at its start. A window
    // with an unset duration is reported as dynamic and not seekable.
    return window.set(
        Window.SINGLE_WINDOW_UID,
        id,
        /* manifest= */ null,
        /* presentationStartTimeMs= */ C.TIME_UNSET,
        /* windowStartTimeMs= */ C.TIME_UNSET,
        /* isSeekable= */ !isDynamic,
        isDynamic,
        defaultPositionsUs[windowIndex],
        durationUs,
        /* firstPeriodIndex= */ windowIndex,
        /* lastPeriodIndex= */ windowIndex,
        /* positionInFirstPeriodUs= */ 0L);
  }

  @Override
  public int getPeriodCount() {
    return ids.length;
  }

  @Override
  public Period getPeriod(int periodIndex, Period period, boolean setIds) {
    // The same boxed item id is passed as both the period's id and its uid. That is why
    // getIndexOfPeriod accepts Integer uids.
    Integer id = ids[periodIndex];
    return period.set(id, id, periodIndex, durationsUs[periodIndex], /* positionInWindowUs= */ 0L,
        AdPlaybackState.NONE);
  }

  @Override
  public int getIndexOfPeriod(Object uid) {
    // A uid that is not an Integer, or an id absent from idsToIndex, yields -1.
    return !(uid instanceof Integer) ? -1 : idsToIndex.get((int) uid, -1);
  }

  @Override
  public Object getUidOfPeriod(int periodIndex) {
    return null;
  }

  @Override
  public int hashCode() {
    // Hashes the same three arrays that equals compares. idsToIndex is left out because it is
    // derived entirely from ids.
    int result = Arrays.hashCode(ids);
    result = 31 * result + Arrays.hashCode(durationsUs);
    result = 31 * result + Arrays.hashCode(defaultPositionsUs);
    return result;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof CastTimeline)) {
      return false;
    }
    CastTimeline that = (CastTimeline) other;
    return Arrays.equals(ids, that.ids)
        && Arrays.equals(durationsUs, that.durationsUs)
        && Arrays.equals(defaultPositionsUs, that.defaultPositionsUs);
  }
}
