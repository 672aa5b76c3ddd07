/*
 * Computes pixel heights for the ballina title and image, adjusting them by screen size and tablet
 * checks from CompatibilityUtils.
 */
package tk.talmetra.android.talmetra.utils;

import android.app.Activity;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.CompatibilityUtils;
import tk.talmetra.android.talmetra.custom.ImageUtils;

public class DifferentConfigurationUtils {


    public static int getBallinaTextTitleHeight(Activity activity) {
        int titleHeight = (int) activity.getResources().getDimension(R.dimen.ballina_title_height);
        // Only tablets under 10 inches get a title 10 dp shorter; phones and larger screens keep
        // the dimension value.
        if (CompatibilityUtils.isLessThan10inch(activity) && CompatibilityUtils.isTablet(activity)) {
            return titleHeight - CompatibilityUtils.dpToPx(10, activity);
        }
        return titleHeight;
    }

    public static int getBallinaImageHeight(Activity activity) {
        // A null activity yields a height of 0 instead of failing.
        if (activity == null){
            return 0;
        }
        // On screens of 10 inches or more the image uses the width minus 40 dp and the ImageUtils
        // height is halved; smaller screens use the full width.
        if (!CompatibilityUtils.isLessThan10inch(activity)) {
            return ImageUtils.getNewsImageHeight(CompatibilityUtils.screenWidth(activity) - CompatibilityUtils.dpToPx(40, activity)) / 2;
        } else {
            return ImageUtils.getNewsImageHeight(CompatibilityUtils.screenWidth(activity));
        }
    }

}
