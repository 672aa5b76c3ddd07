/*
 * Shrinks the text in 1 px steps from the largest size that was set until one line fits the width
 * inside the padding, but never below 8 sp. A refit runs whenever the size, the text or the width
 * changes.
 */
package tk.talmetra.android.talmetra.custom;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text view that shrinks its text size, down to a minimum, until the text fits its
 * width.
 */
public class AutofitTextView extends AppCompatTextView {

    private static final float MIN_TEXT_SIZE_SP = 8f;

    private float maxTextSize;
    private final Paint measurePaint = new Paint();

    public AutofitTextView(Context context) {
        this(context, null);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutofitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The size from XML or style becomes the upper bound, and refitText never goes above it.
        maxTextSize = getTextSize();
        setSingleLine(true);
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // An explicit size from a caller becomes the new upper bound before the refit shrinks it
        // again.
        maxTextSize = getTextSize();
        refitText(getWidth());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refitText(w);
        }
    }

    private void refitText(int viewWidth) {
        // The superclass constructor can change the text before this class's fields are set up;
        // maxTextSize is still 0 then, so this return keeps measurePaint, which is still null,
        // from being used.
        if (maxTextSize <= 0) {
            return;
        }
        int available = viewWidth - getPaddingLeft() - getPaddingRight();
        // Before layout the width is 0, so nothing is measured until onSizeChanged gives a real
        // width.
        if (available <= 0) {
            return;
        }
        String text = getText().toString();
        float minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        float size = maxTextSize;
        // Copies the view's typeface and style so that measured widths match what is drawn.
        measurePaint.set(getPaint());
        measurePaint.setTextSize(size);
        // For example, text measuring 240 px at 48 px in a 200 px space stops near 40 px, if width
        // grows with size.
        while (size > minSize && measurePaint.measureText(text) > available) {
            size -= 1f;
            measurePaint.setTextSize(size);
        }
        // Calling super bypasses the override, which keeps maxTextSize intact; the max also undoes
        // the last step when it went below the minimum.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(size, minSize));
    }
}
