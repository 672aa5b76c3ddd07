/*
 * A Runnable that reposts itself on a main-looper Handler advances the page, and startAutoScroll
 * and stopAutoScroll add and remove it. dispatchTouchEvent pauses scrolling when a finger goes
 * down and restarts it when the finger lifts, but only if the touch caused the pause.
 * isStoppedByTouch records that, so a scroll stopped from code stays stopped after a tap.
 * Detaching from the window removes the pending post, so the handler keeps no task for a view that
 * is gone.
 */
package tk.talmetra.android.talmetra.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that moves to the next page every interval while auto scroll runs, wrapping to the
 * first page after the last; a touch can stop it until the finger is lifted.
 */
public class CustomAutoScrollViewPager extends ViewPager {

    public static final long DEFAULT_INTERVAL = 1500;

    private long interval = DEFAULT_INTERVAL;
    private boolean stopScrollWhenTouch = true;
    private boolean isAutoScroll = false;
    private boolean isStoppedByTouch = false;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each run posts the next one, so a single chain runs until removeCallbacks. The interval is
     * read on every run, so setInterval takes effect from the next move.
     */
    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            handler.postDelayed(this, interval);
        }
    };

    public CustomAutoScrollViewPager(Context context) {
        super(context);
    }

    public CustomAutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    public void startAutoScroll() {
        startAutoScroll((int) interval);
    }

    /**
     * The first move comes after delayTimeInMills, the next ones every interval.
     */
    public void startAutoScroll(int delayTimeInMills) {
        isAutoScroll = true;
        // Removing the pending post first keeps a second start from running two chains, which
        // would double the speed.
        handler.removeCallbacks(scrollRunnable);
        handler.postDelayed(scrollRunnable, delayTimeInMills);
    }

    public void stopAutoScroll() {
        isAutoScroll = false;
        handler.removeCallbacks(scrollRunnable);
    }

    private void scrollOnce() {
        // With no adapter or only one page, the pager stays still, but the chain keeps reposting.
        if (getAdapter() == null || getAdapter().getCount() <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        // Past the last page it jumps back to the first without animation: with 3 pages, at page 2
        // the next index is 3, so it goes to 0.
        if (next >= getAdapter().getCount()) {
            setCurrentItem(0, false);
        } else {
            setCurrentItem(next, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (stopScrollWhenTouch) {
            int action = ev.getActionMasked();
            // A touch while auto scroll is off does nothing here, so the later lift restarts
            // nothing.
            if (action == MotionEvent.ACTION_DOWN && isAutoScroll) {
                isStoppedByTouch = true;
                stopAutoScroll();
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && isStoppedByTouch) {
                isStoppedByTouch = false;
                startAutoScroll((int) interval);
            }
        }
        // The event always reaches the ViewPager, so manual swiping still works while scrolling is
        // paused.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollRunnable);
        super.onDetachedFromWindow();
    }
}
