/*
 * Delivers one load-error callback to a media source event listener as a deferred task. The
 * constructor captures the load info, media data, error and cancel flag. Run then adds the window
 * index and period id from the dispatcher and passes everything to onLoadError in one call.
 */
package app.media;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import java.io.IOException;

public final class LoadErrorRunnable implements Runnable {

	public final MediaSourceEventListener.EventDispatcher dispatcher;
	public final MediaSourceEventListener listener;
	public final MediaSourceEventListener.LoadEventInfo loadInfo;
	public final MediaSourceEventListener.MediaLoadData loadData;
	public final IOException error;
	/**
	 * Passed to the listener unchanged as the last argument of onLoadError.
	 */
	public final boolean wasCanceled;

	public LoadErrorRunnable(MediaSourceEventListener.EventDispatcher dispatcher, MediaSourceEventListener listener, MediaSourceEventListener.LoadEventInfo info, MediaSourceEventListener.MediaLoadData loadData, IOException error, boolean wasCanceled) {
		this.dispatcher = dispatcher;
		this.listener = listener;
		this.loadInfo = info;
		this.loadData = loadData;
		this.error = error;
		this.wasCanceled = wasCanceled;
	}

	@Override
	public final void run() {
		// The window and period come from the dispatcher rather than the constructor, so tasks
		// built with the same dispatcher report the same window and period.
		final int windowIndex = dispatcher.windowIndex;
		final MediaSource.MediaPeriodId mediaPeriodId = dispatcher.mediaPeriodId;
		listener.onLoadError(windowIndex, mediaPeriodId, loadInfo, loadData, error, wasCanceled);
	}

}
