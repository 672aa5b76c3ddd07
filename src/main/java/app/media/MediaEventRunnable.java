/*
 * Delivers a period-level event to a media source event listener as a deferred task, selecting o,
 * e or q by an integer code. Unlike the load-event tasks, the period id is fixed at construction,
 * and only the window index comes from the dispatcher.
 */
package app.media;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

public final class MediaEventRunnable implements Runnable {

	/**
	 * 0 calls o, 1 calls e, and any other value calls q.
	 */
	public final int eventType;
	public final MediaSourceEventListener.EventDispatcher dispatcher;
	public final MediaSourceEventListener listener;
	public final MediaSource.MediaPeriodId periodId;

	public MediaEventRunnable(MediaSourceEventListener.EventDispatcher dispatcher, MediaSourceEventListener listener, MediaSource.MediaPeriodId periodId, int eventType) {
		this.eventType = eventType;
		this.dispatcher = dispatcher;
		this.listener = listener;
		this.periodId = periodId;
	}

	@Override
	public final void run() {
		switch (eventType) {
		case 0: {
			final int windowIndex = dispatcher.windowIndex;
			listener.o(windowIndex, periodId);
			break;
		}
		case 1: {
			final int windowIndex = dispatcher.windowIndex;
			listener.e(windowIndex, periodId);
			break;
		}
		default: {
			final int windowIndex = dispatcher.windowIndex;
			listener.q(windowIndex, periodId);
		}
		}
	}

}
