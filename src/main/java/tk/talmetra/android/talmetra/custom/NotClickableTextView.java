/*
 * Returning false from onTouchEvent reports the touch as unhandled, so the parent passes it to the
 * next view beneath or handles it itself. Text selection, link taps and a click listener set on
 * this view never act, because all of them run inside the replaced onTouchEvent.
 */
package tk.talmetra.android.talmetra.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that never takes a touch for itself, so taps fall through to the views behind or
 * around it (used for the parts of an ad row that must not count as a click).
 */
public class NotClickableTextView extends AppCompatTextView {

    public NotClickableTextView(Context context) {
        super(context);
    }

    public NotClickableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
