/*
 * Shows each arrow at full opacity, then fades it to invisible after a fixed wait; calling again
 * while a fade is waiting or running starts the whole cycle over.
 */
package tk.talmetra.android.talmetra.custom;

import android.view.View;

/**
 * Small view animations.
 */
public class AnimationUtils {

    private static final long ARROWS_VISIBLE_DURATION = 3000;
    private static final long ARROWS_FADE_DURATION = 500;

    /**
     * Shows the player's arrows fully, then fades them out after a while; a new call (a touch)
     * restarts the wait.
     */
    public static void startRadiosArrowDisappearing(View leftArrow, View rightArrow) {
        fadeOut(leftArrow);
        fadeOut(rightArrow);
    }

    private static void fadeOut(View view) {
        // Cancelling first drops any pending or running fade, so a touch at 2 s restarts the 3000
        // ms wait and the fade then runs from 5 s to 5.5 s.
        view.animate().cancel();
        view.setAlpha(1f);
        view.animate()
                .alpha(0f)
                .setStartDelay(ARROWS_VISIBLE_DURATION)
                .setDuration(ARROWS_FADE_DURATION)
                .start();
    }
}
