/*
 * Answers layout questions from the current Configuration and DisplayMetrics, and converts between
 * units. The dp-based checks read the current configuration, so their answers change with rotation
 * and window size. Only isTablet uses the smallest width, which stays the same in either
 * orientation. screenWidth is in physical pixels, so callers pair it with dpToPx when they sum
 * widths.
 */
package tk.talmetra.android.talmetra.custom;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.TypedValue;
import android.widget.TextView;

import java.util.Locale;

/**
 * Screen-size questions the layouts ask, and small unit conversions.
 */
public class CompatibilityUtils {

    private static final int TABLET_MIN_SMALLEST_WIDTH_DP = 600;
    private static final double LARGE_TABLET_DIAGONAL_INCHES = 10.0;
    private static final int SMALL_SCREEN_HEIGHT_DP = 600;
    private static final int SMALL_SCREEN_WIDTH_DP = 320;

    /**
     * True from a smallest width of 600dp on.
     */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= TABLET_MIN_SMALLEST_WIDTH_DP;
    }

    /**
     * True when the screen's diagonal is under 10 inches (phones and small tablets).
     */
    public static boolean isLessThan10inch(Activity activity) {
        Configuration configuration = activity.getResources().getConfiguration();
        // 160dp make one inch.
        double widthInches = configuration.screenWidthDp / 160.0;
        double heightInches = configuration.screenHeightDp / 160.0;
        // The diagonal comes from Pythagoras on the dp sizes: 600dp by 960dp gives 3.75 and 6
        // inches, a diagonal of about 7.08, so the result is true.
        return Math.sqrt(widthInches * widthInches + heightInches * heightInches) < LARGE_TABLET_DIAGONAL_INCHES;
    }

    public static int dpToPx(int dp, Context context) {
        // applyDimension multiplies by the display density and returns a float, which is rounded
        // to the nearest pixel; for example, 40dp at density 2.625 gives 105.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isSmallScreenHeight(Context context) {
        return context.getResources().getConfiguration().screenHeightDp < SMALL_SCREEN_HEIGHT_DP;
    }

    public static boolean widthLE320dp(Context context) {
        // The bound is inclusive, so exactly 320dp counts as narrow, unlike the strict bound in
        // isSmallScreenHeight.
        return context.getResources().getConfiguration().screenWidthDp <= SMALL_SCREEN_WIDTH_DP;
    }

    /**
     * The Pixel 3a's display makes the default text of these rows too big; there it gets the given
     * size in sp. Other devices keep the layout's size.
     */
    public static void setTextSizeForPixel3A(TextView textView, int sizeSp) {
        // A case-insensitive prefix match on the model, lowercased with Locale.ROOT so the device
        // language cannot change the result; a null model leaves the size alone.
        if (Build.MODEL != null && Build.MODEL.toLowerCase(Locale.ROOT).startsWith("pixel 3a")) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        }
    }

    /**
     * "m:ss", e.g. 125000 gives "2:05".
     */
    public static String millisToMinutesStr(long millis) {
        // Negative input clamps to "0:00", and integer division drops the leftover milliseconds,
        // so 59999 gives "0:59". Minutes never roll into hours, so 3725000 gives "62:05".
        long totalSeconds = Math.max(0, millis) / 1000;
        return String.format(Locale.ROOT, "%d:%02d", totalSeconds / 60, totalSeconds % 60);
    }
}
