/*
 * Wraps one decoder-counters event as a Runnable so it can be posted and run later on another
 * thread. The event type given at construction picks which of two calls on the dispatcher's b
 * member receives the counters.
 */
package app.audio;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.Util;

public final class AudioEventRunnable implements Runnable {
    public final int eventType;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;

    public AudioEventRunnable(AudioRendererEventListener.EventDispatcher dispatcher, DecoderCounters counters, int eventType) {
        this.eventType = eventType;
        this.dispatcher = dispatcher;
        this.counters = counters;
    }

    @Override
    public final void run() {
        // Type 0 sends the counters to b.b. Every other value, not only 1, falls to the default
        // branch and sends them to b.a.
        switch (this.eventType) {
            case 0:
                var dispatcher = this.dispatcher;
                DecoderCounters counters = this.counters;
                int ignored = Util.a;
                dispatcher.b.b(counters);
                return;
            default:
                var dispatcher2 = this.dispatcher;
                DecoderCounters counters2 = this.counters;
                synchronized (counters2) {
                }
                int ignored2 = Util.a;
                dispatcher2.b.a(counters2);
                return;
        }
    }
}
