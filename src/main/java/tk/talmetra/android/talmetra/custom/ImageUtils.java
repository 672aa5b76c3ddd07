/*
 * Computes image sizes in pixels with integer division, so fractions are always dropped.
 */
package tk.talmetra.android.talmetra.custom;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Sizes of the images in the home and news lists, derived from the screen width.
 */
public class ImageUtils {

    /**
     * News images keep a 16:9 ratio.
     */
    public static int getNewsImageHeight(int width) {
        // Multiplying before dividing keeps precision; for example, 1000 gives 562 (562.5
        // truncated).
        return width * 9 / 16;
    }

    /**
     * Makes a logo of a horizontal row square, a quarter of the screen width on phones and a
     * sixth on tablets.
     */
    public static void setImageSize(ImageView imageView) {
        Context context = imageView.getContext();
        // A 1080px phone gets 270px logos, and a 1600px tablet gets 266px.
        int size = CompatibilityUtils.screenWidth(context) / (CompatibilityUtils.isTablet(context) ? 6 : 4);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        if (params == null) {
            // A view with no layout params yet gets plain ones. Otherwise the existing params,
            // with their parent-specific fields, are kept and only resized.
            params = new ViewGroup.LayoutParams(size, size);
        }
        params.width = size;
        params.height = size;
        imageView.setLayoutParams(params);
    }
}
