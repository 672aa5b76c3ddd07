/*
 * Records where each gesture starts and compares the horizontal and vertical travel on every move.
 * Once a drag goes farther sideways than the touch slop and farther sideways than down, the layout
 * stops intercepting for the rest of the gesture, so the child keeps the events. Every other case
 * goes to SwipeRefreshLayout's own decision.
 */
package tk.talmetra.android.talmetra.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A SwipeRefreshLayout that leaves horizontal drags to its children (pagers, horizontal lists),
 * so that only a mostly vertical pull starts a refresh.
 */
public class CustomSwipeToRefresh extends SwipeRefreshLayout {

    private final int touchSlop;
    private float startX;
    private float startY;
    private boolean declined;

    public CustomSwipeToRefresh(Context context) {
        this(context, null);
    }

    public CustomSwipeToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The touch slop is density-scaled: the distance a finger can move and still count as not
        // dragging.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                // Each new gesture starts undeclined.
                declined = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - startX);
                float dy = Math.abs(event.getY() - startY);
                // With a slop of 24px, dx 30 and dy 10 declines, dx 30 and dy 40 does not, and dx
                // 20 does not yet. Once declined, the gesture stays declined even if the finger
                // later turns vertical.
                if (declined || (dx > touchSlop && dx > dy)) {
                    declined = true;
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
