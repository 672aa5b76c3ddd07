/*
 * Blurs a snapshot of a view into an ImageView through a small builder chain. with makes a
 * Composer holding the sampling factor, capture freezes the settings into an ImageComposer, and
 * into does the work. into draws the view into a reduced ARGB bitmap, blurs its pixels in plain
 * int arrays and sets the result as the target's drawable, all on the calling thread.
 */
package tk.talmetra.android.talmetra.misc.blurry;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Blurs what a view shows into an ImageView: {@code Blurry.with(context).sampling(8).capture(view).into(imageView)}.
 * The view is drawn into a bitmap scaled down by the sampling factor, which is then box-blurred.
 */
public final class Blurry {

    /**
     * Given in full-size pixels; into divides it by the sampling factor.
     */
    private static final int DEFAULT_RADIUS = 25;

    private Blurry() {
    }

    public static Composer with(Context context) {
        return new Composer(context);
    }

    public static final class Composer {
        private final Context context;
        /**
         * Must be at least 1, because into divides the view size and the radius by it.
         */
        private int sampling = 1;
        private int radius = DEFAULT_RADIUS;

        private Composer(Context context) {
            this.context = context;
        }

        /**
         * The capture is scaled down by this factor before blurring, which blurs more for less work.
         */
        public Composer sampling(int sampling) {
            this.sampling = sampling;
            return this;
        }

        public ImageComposer capture(View capture) {
            return new ImageComposer(context, capture, sampling, radius);
        }
    }

    public static final class ImageComposer {
        private final Context context;
        private final View capture;
        private final int sampling;
        private final int radius;

        private ImageComposer(Context context, View capture, int sampling, int radius) {
            this.context = context;
            this.capture = capture;
            this.sampling = sampling;
            this.radius = radius;
        }

        /**
         * Does nothing while the captured view has not been laid out yet.
         */
        public void into(ImageView target) {
            // Integer division truncates: a 1081x500 view with sampling 8 gives a 135x62 bitmap.
            int width = capture.getWidth() / sampling;
            int height = capture.getHeight() / sampling;
            if (width <= 0 || height <= 0) {
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Scaling the canvas makes the whole view fit into the reduced bitmap.
            canvas.scale(1f / sampling, 1f / sampling);
            capture.draw(canvas);
            // The radius shrinks with the bitmap, so the blur looks the same size on screen: 25
            // with sampling 8 gives 3, and Math.max keeps it at least 1.
            blur(bitmap, Math.max(1, radius / sampling));
            target.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
        }
    }

    /**
     * Two passes of a horizontal and a vertical box blur of the given radius, in place.
     */
    private static void blur(Bitmap bitmap, int radius) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Each direction reads one array and writes the other, so a pass never reads pixels it has
        // already changed.
        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Repeating the box blur gives a smoother result than a single pass.
        for (int pass = 0; pass < 2; pass++) {
            boxBlur(pixels, buffer, width, height, radius, true);
            // The vertical pass writes back into pixels, which is the array setPixels copies into
            // the bitmap.
            boxBlur(buffer, pixels, width, height, radius, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    private static void boxBlur(int[] source, int[] target, int width, int height, int radius, boolean horizontal) {
        // A line is a row when horizontal and a column otherwise; i walks along it.
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // The window is clipped at the edges, so edge pixels average fewer samples: with
                // radius 3, pixel 0 averages pixels 0 to 3, so count is 4.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int pixel = source[horizontal ? line * width + k : k * width + line];
                    // The unsigned shift keeps alpha positive; a signed shift would turn an alpha
                    // of 128 or more negative.
                    a += pixel >>> 24;
                    r += (pixel >> 16) & 0xff;
                    g += (pixel >> 8) & 0xff;
                    b += pixel & 0xff;
                    count++;
                }
                // The averages truncate, and each channel stays within 0 to 255, so the repacked
                // int cannot spill into the next channel.
                target[horizontal ? line * width + i : i * width + line] =
                        ((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count);
            }
        }
    }
}
