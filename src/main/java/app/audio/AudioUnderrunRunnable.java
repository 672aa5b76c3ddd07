/*
 * Holds one audio underrun report (buffer size, buffer duration and elapsed milliseconds) and
 * replays it through the dispatcher's b member when run, so the report can be posted to another
 * thread.
 */
package app.audio;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.util.Util;

public final class AudioUnderrunRunnable implements Runnable {
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final int bufferSize;
    public final long bufferDurationMs;
    public final long elapsedMs;

    public AudioUnderrunRunnable(AudioRendererEventListener.EventDispatcher dispatcher, int bufferSize, long bufferDurationMs, long elapsedMs) {
        this.dispatcher = dispatcher;
        this.bufferSize = bufferSize;
        this.bufferDurationMs = bufferDurationMs;
        this.elapsedMs = elapsedMs;
    }

    @Override
    public final void run() {
        AudioRendererEventListener.EventDispatcher dispatcher = this.dispatcher;
        int ignored = Util.a;
        // All three captured values are passed on unchanged, in constructor order.
        dispatcher.b.r(this.bufferSize, this.bufferDurationMs, this.elapsedMs);
    }
}
