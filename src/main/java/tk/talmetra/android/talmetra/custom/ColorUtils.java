/*
 * Recolours images with PorterDuff colour filters: drawables and menu icons are tinted in place by
 * colour resource, and bitmaps are redrawn into a new copy with a given colour value.
 */
package tk.talmetra.android.talmetra.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;

import tk.talmetra.android.talmetra.Application;

/**
 * Tints drawables, menu icons and bitmaps.
 */
public class ColorUtils {

    /**
     * Tints the drawable in place with the colour resource, read through the application context.
     */
    public static void tintDrawable(Drawable drawable, int colorResId) {
        if (drawable == null) {
            return;
        }
        int color = ContextCompat.getColor(Application.getAppContext(), colorResId);
        // SRC_ATOP paints the colour over the drawable's visible pixels and keeps its
        // transparency, so shapes stay and only their colour changes.
        drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
    }

    public static void tintMenuIcon(MenuItem menuItem, int colorResId) {
        if (menuItem == null || menuItem.getIcon() == null) {
            return;
        }
        // mutate gives the icon its own state, so the tint does not spread to other drawables
        // loaded from the same resource.
        Drawable icon = menuItem.getIcon().mutate();
        tintDrawable(icon, colorResId);
        // Setting the icon again makes the menu item show the tinted drawable.
        menuItem.setIcon(icon);
    }

    /**
     * Returns a copy of the bitmap whose opaque pixels take the given colour.
     */
    public static Bitmap tintBitmap(Bitmap bitmap, int color) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // With SRC_IN each drawn pixel takes the colour, scaled by the bitmap's alpha; a
        // half-transparent pixel becomes the colour at half alpha, and the source bitmap is left
        // unchanged.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        return result;
    }
}
