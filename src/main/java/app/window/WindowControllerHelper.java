/*
 * Static helpers for API 30 and above that set system bar appearance and behavior through a
 * WindowInsetsController, plus one query of historical process exit reasons.
 */
package app.window;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.os.Build;
import android.view.WindowInsetsController;

import androidx.annotation.RequiresApi;

import java.util.List;

@RequiresApi(Build.VERSION_CODES.R)
@SuppressLint({
	"InlinedApi",
	"NewApi"
})
public abstract class WindowControllerHelper {

	public static List getProcessExitReasons(ActivityManager manager) {
		// A null package means the calling app's own package, pid 0 matches every process, and
		// maxNum 0 returns all recorded reasons.
		return manager.getHistoricalProcessExitReasons(null, 0, 0);
	}

	public static void clearAppearance(WindowInsetsController controller) {
		// A mask of 0 selects no bits, so the appearance is left as it was.
		controller.setSystemBarsAppearance(0, 0);
	}

	public static void setLightStatusBars(WindowInsetsController controller) {
		// The value and mask both hold the light-status-bar bit, so that bit is set and all other
		// appearance bits keep their state.
		controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
	}

	public static void clearLightStatusBars(WindowInsetsController controller) {
		// The mask selects the light-status-bar bit while the value has it clear, so only that bit
		// is turned off.
		controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
	}

	public static void setLightNavigationBars(WindowInsetsController controller) {
		// Same value and mask pattern as the status bar variant, applied to the navigation bar
		// bit.
		controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
	}

	public static void clearLightNavigationBars(WindowInsetsController controller) {
		// Only the light-navigation-bar bit is turned off; other appearance bits are untouched.
		controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
	}

	public static void setSwipeTransientBars(WindowInsetsController controller) {
		// Bars hidden by the app reappear temporarily on a swipe from the screen edge and hide
		// again afterwards.
		controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
	}

}
