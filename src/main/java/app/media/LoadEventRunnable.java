/*
 * Delivers one load event to a media source event listener as a deferred task, choosing the
 * callback from an integer code. Each branch reads the window index and period id from the
 * dispatcher and passes them along with the stored load info and media data.
 */
package app.media;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

public final class LoadEventRunnable implements Runnable {

	/**
	 * Selects the callback in run: 0 calls j, 1 calls c, and any other value, including negatives,
	 * calls f.
	 */
	public final int eventType;
	public final MediaSourceEventListener.EventDispatcher dispatcher;
	public final MediaSourceEventListener listener;
	public final MediaSourceEventListener.LoadEventInfo loadInfo;
	public final MediaSourceEventListener.MediaLoadData loadData;

	public LoadEventRunnable(MediaSourceEventListener.EventDispatcher dispatcher, MediaSourceEventListener listener, MediaSourceEventListener.LoadEventInfo info, MediaSourceEventListener.MediaLoadData loadData, int eventType) {
		this.eventType = eventType;
		this.dispatcher = dispatcher;
		this.listener = listener;
		this.loadInfo = info;
		this.loadData = loadData;
	}

	@Override
	public final void run() {
		switch (eventType) {
		case 0: {
			final int windowIndex = dispatcher.windowIndex;
			final MediaSource.MediaPeriodId mediaPeriodId = dispatcher.mediaPeriodId;
			listener.j(windowIndex, mediaPeriodId, loadInfo, loadData);
			// Without this break, case 0 would fall through and also fire the case 1 callback.
			break;
		}
		case 1: {
			final int windowIndex = dispatcher.windowIndex;
			final MediaSource.MediaPeriodId mediaPeriodId = dispatcher.mediaPeriodId;
			listener.c(windowIndex, mediaPeriodId, loadInfo, loadData);
			break;
		}
		// Catch-all branch: an unrecognized code such as 2 or -1 still fires f and is never
		// dropped.
		default: {
			final int windowIndex = dispatcher.windowIndex;
			final MediaSource.MediaPeriodId mediaPeriodId = dispatcher.mediaPeriodId;
			listener.f(windowIndex, mediaPeriodId, loadInfo, loadData);
		}
		}
	}

}
