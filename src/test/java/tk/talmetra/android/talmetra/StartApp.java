/*
 * Not a test but a start command: it serves data, launches the launcher activity, and reports what
 * the screen shows. The data folder comes from the start.data system property, or from the sample
 * data by default. The screen is laid out at 480 by 800, printed as a flat list of visible texts,
 * followed by any dialog still showing, and drawn into a PNG of the same size.
 */
package tk.talmetra.android.talmetra;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): the host's part, not a test. Serves the sample data on the app's
 * hosts, lets Robolectric create the Application from the manifest, launches the manifest's launcher
 * activity and follows the activities it starts; prints what the screen and any open dialog show,
 * and writes a PNG of the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void serve() throws Exception {
        AppTestSupport.serve(new File(System.getProperty("start.data", AppTestSupport.SAMPLE_DATA.getPath())));
    }

    @Test
    public void start() throws Exception {
        Activity activity = AppTestSupport.launch();
        AppTestSupport.settle();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // The layout size matches the 480 by 800 bitmap below, so the drawing fills the picture
        // exactly.
        root.layout(0, 0, 480, 800);
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(root, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already be closed, so only one that is still showing gets printed.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory of the run.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
        // The server is stopped here, at the end of the only test, because there is no
        // @AfterClass.
        AppTestSupport.stopServer();
    }

    private static void print(View view, String indent) {
        // An invisible view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children keep the same indent, so the output is a flat list of texts.
                print(group.getChildAt(i), indent);
            }
        }
    }
}
