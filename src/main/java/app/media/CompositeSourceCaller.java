/*
 * Forwards timeline refreshes from a child media source into the composite source it was built
 * with, which republishes the timeline unchanged.
 */
package app.media;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.CompositeMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

public final class CompositeSourceCaller implements MediaSource.MediaSourceCaller {

	public final CompositeMediaSource source;
	/**
	 * Set to null by the only constructor and, being final, never reassigned.
	 */
	public final Object placeholder;

	public CompositeSourceCaller(CompositeMediaSource source) {
		this.source = source;
		this.placeholder = null;
	}

	// Passes the child's refreshed timeline on to the composite source
	@Override
	public final void onSourceInfoRefreshed(MediaSource source, Timeline timeline) {
		// The reporting child is ignored, so whichever child refreshes, its timeline becomes the
		// composite's.
		this.source.refreshSourceInfo(timeline);
	}

}
