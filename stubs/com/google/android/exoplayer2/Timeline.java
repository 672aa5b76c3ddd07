// Stand-in for ExoPlayer 2.11's Timeline (not served here): windows and periods of the media, filled through Window.set and Period.set.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.ads.AdPlaybackState;

public abstract class Timeline {

    /** A window of the timeline: the span of media that can be played. */
    public static final class Window {

        /** Uid of a window in a timeline that holds one window only. */
        public static final Object SINGLE_WINDOW_UID = new Object();

        public Object uid;
        public Object tag;
        public Object manifest;
        public long presentationStartTimeMs;
        public long windowStartTimeMs;
        public boolean isSeekable;
        public boolean isDynamic;
        public int firstPeriodIndex;
        public int lastPeriodIndex;
        public long defaultPositionUs;
        public long durationUs;
        public long positionInFirstPeriodUs;

        public Window() {
            uid = SINGLE_WINDOW_UID;
        }

        public Window set(Object uid, Object tag, Object manifest, long presentationStartTimeMs,
                          long windowStartTimeMs, boolean isSeekable, boolean isDynamic,
                          long defaultPositionUs, long durationUs, int firstPeriodIndex,
                          int lastPeriodIndex, long positionInFirstPeriodUs) {
            this.uid = uid;
            this.tag = tag;
            this.manifest = manifest;
            this.presentationStartTimeMs = presentationStartTimeMs;
            this.windowStartTimeMs = windowStartTimeMs;
            this.isSeekable = isSeekable;
            this.isDynamic = isDynamic;
            this.defaultPositionUs = defaultPositionUs;
            this.durationUs = durationUs;
            this.firstPeriodIndex = firstPeriodIndex;
            this.lastPeriodIndex = lastPeriodIndex;
            this.positionInFirstPeriodUs = positionInFirstPeriodUs;
            return this;
        }
    }

    /** A period of the timeline: one piece of media within a window. */
    public static final class Period {

        public Object id;
        public Object uid;
        public int windowIndex;
        public long durationUs;
        public AdPlaybackState adPlaybackState;
        private long positionInWindowUs;

        public Period set(Object id, Object uid, int windowIndex, long durationUs,
                          long positionInWindowUs, AdPlaybackState adPlaybackState) {
            this.id = id;
            this.uid = uid;
            this.windowIndex = windowIndex;
            this.durationUs = durationUs;
            this.positionInWindowUs = positionInWindowUs;
            this.adPlaybackState = adPlaybackState;
            return this;
        }

        public long getPositionInWindowUs() {
            return positionInWindowUs;
        }
    }

    public abstract int getWindowCount();

    public abstract Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs);

    public abstract int getPeriodCount();

    public abstract Period getPeriod(int periodIndex, Period period, boolean setIds);

    public abstract int getIndexOfPeriod(Object uid);

    public abstract Object getUidOfPeriod(int periodIndex);

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }
}
