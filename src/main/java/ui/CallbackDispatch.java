/*
 * Defers one call that takes an int. The type field picks how the untyped callback is cast and
 * which of its methods receives data: 0 for a SideSheetBehavior, 1 for an audio EventDispatcher,
 * and any other value for a FontCallback.
 */
package ui;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Runs a deferred callback with an int argument, selected by type.
 */
public final class CallbackDispatch implements Runnable {

    public final int type;
    public final Object callback;
    public final int data;

    /**
     * The argument order is data, type, callback, which differs from the field order. Swapping the
     * two ints sends the wrong value and selects the wrong cast.
     */
    public CallbackDispatch(int data, int type, Object callback) {
        this.type = type;
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                final SideSheetBehavior behavior = (SideSheetBehavior) callback;
                final View view = (View) behavior.q.get();
                // When behavior.q.get() yields null, the call is skipped and nothing happens.
                if (view != null) {
                    behavior.z(view, false, data);
                }
                break;
            case 1:
                final AudioRendererEventListener.EventDispatcher dispatcher =
                        (AudioRendererEventListener.EventDispatcher) callback;
                final int skippedFrames = data;
                int i = Util.a;
                dispatcher.b.d(skippedFrames);
                break;
            // Any type other than 0 or 1 reaches this branch. A callback that is not a
            // FontCallback then fails with a ClassCastException.
            default:
                final ResourcesCompat.FontCallback fontCallback =
                        (ResourcesCompat.FontCallback) callback;
                fontCallback.b(data);
                break;
        }
    }
}
