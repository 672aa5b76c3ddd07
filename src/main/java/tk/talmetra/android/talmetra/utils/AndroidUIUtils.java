/*
 * Reports whether the system night UI mode is active, treating every device below Android 10 (API
 * level Q) as light.
 */
package tk.talmetra.android.talmetra.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

public class AndroidUIUtils {

    public static boolean isDarkModeEnabled(Context context) {
        // For backward compatibility
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            return false;
        }
        // Masks uiMode down to its night bits, so an undefined night mode counts as not dark.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
