/*
 * Finishes a delayed press on a TwoWayView child: it clears the pressed state on both views, sets
 * y0 to -1 and E to null, and runs the pending click only when j is false.
 */
package twowayview;

class PressReleaseRunnable implements java.lang.Runnable {

    public final twowayview.TwoWayView view;
    public final android.view.View child;
    public final twowayview.TwoWayView.PerformClick performClick;

    public PressReleaseRunnable(twowayview.TwoWayView view, android.view.View child, twowayview.TwoWayView.PerformClick performClick)
    {
        this.view = view;
        this.child = child;
        this.performClick = performClick;
    }

    @Override
    public final void run()
    {
        this.view.y0 = -1;
        this.view.setPressed(false);
        this.child.setPressed(false);
        if (!this.view.j) {
            this.performClick.run();
        }
        this.view.E = null;
    }
}
