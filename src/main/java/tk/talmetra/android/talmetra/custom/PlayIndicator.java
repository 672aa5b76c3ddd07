/*
 * A ValueAnimator runs a value from 0 to 1 every 900 ms, repeating forever. Each update turns that
 * value into a height fraction for each bar and redraws, and onDraw paints the bars bottom-aligned
 * inside the padding. The levels array is the state shared by the animator and drawing. Stopping
 * resets it to the rest level, while detaching only cancels the animator. isAnimating is just
 * whether an animator exists.
 */
package tk.talmetra.android.talmetra.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * "Now playing" equaliser: three bars that rise and fall while animating and rest low when
 * stopped.
 */
public class PlayIndicator extends View {

    private static final int BAR_COUNT = 3;
    /**
     * A fraction of the padded height, also the lowest point of the animation.
     */
    private static final float REST_LEVEL = 0.3f;
    /**
     * Per-bar offsets on the cycle, so the bars never rise and fall together.
     */
    private static final float[] PHASES = {0f, 0.6f, 0.3f};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] levels = new float[BAR_COUNT];
    private ValueAnimator animator;

    public PlayIndicator(Context context) {
        this(context, null);
    }

    public PlayIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Bars are drawn white until setColor is called.
        paint.setColor(0xFFFFFFFF);
        resetLevels();
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public boolean isAnimating() {
        return animator != null;
    }

    public void startAnimating() {
        // A second start while running is ignored, so there is never more than one animator.
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(900);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            for (int i = 0; i < BAR_COUNT; i++) {
                // The modulo wraps the phase: a fraction of 0.5 with an offset of 0.6 gives 0.1.
                float phase = (fraction + PHASES[i]) % 1f;
                // a triangle wave between the rest level and the full height
                float wave = phase < 0.5f ? phase * 2f : (1f - phase) * 2f;
                // For a phase of 0.8, the wave is 0.4 and the level is 0.3 + 0.7 × 0.4 = 0.58.
                levels[i] = REST_LEVEL + (1f - REST_LEVEL) * wave;
            }
            invalidate();
        });
        animator.start();
    }

    public void stopAnimating() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        resetLevels();
        invalidate();
    }

    private void resetLevels() {
        for (int i = 0; i < BAR_COUNT; i++) {
            levels[i] = REST_LEVEL;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            // Unlike stopAnimating, detaching leaves the levels where they were.
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing is drawn before layout or when the padding takes up the whole view.
        if (width <= 0 || height <= 0) {
            return;
        }
        // bars and gaps share the width, a gap being half a bar
        float barWidth = width / (BAR_COUNT + (BAR_COUNT - 1) * 0.5f);
        float bottom = getPaddingTop() + height;
        for (int i = 0; i < BAR_COUNT; i++) {
            // With a width of 100, each bar is 25 wide with 12.5 gaps, so the bars start at 0,
            // 37.5 and 75.
            float left = getPaddingLeft() + i * barWidth * 1.5f;
            canvas.drawRect(left, bottom - height * levels[i], left + barWidth, bottom, paint);
        }
    }
}
