/*
 * Lazily creates one AnalyticsTrackerManager held in static state; call setContext first, since
 * the manager is built with whatever context is stored at that first get, null if none.
 */
package tk.talmetra.android.talmetra.custom.factories;

import android.content.Context;

import tk.talmetra.android.talmetra.custom.AnalyticsTrackerManager;

public class ManagersFactory {

	private static Context context;

	private static AnalyticsTrackerManager analyticsTrackerManager;

	public static AnalyticsTrackerManager getAnalyticsTrackerManager() {
		if (analyticsTrackerManager == null) {
			analyticsTrackerManager = new AnalyticsTrackerManager(context);
		}

		return analyticsTrackerManager;
	}

	public static void setContext(Context context) {
		ManagersFactory.context = context;
	}
}
