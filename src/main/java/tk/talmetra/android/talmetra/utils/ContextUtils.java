/*
 * Builds a one-line label naming the app, its installed version and the device, for prefilled mail
 * subjects, reading the version from the package manager for the app's own package.
 */
package tk.talmetra.android.talmetra.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import tk.talmetra.android.talmetra.R;

/**
 * The app's version and the subject of the e-mails the app writes (contact, share).
 */
public class ContextUtils {

    /**
     * The versionName of the installed package, or "" when it cannot be read.
     */
    public static String getAppVersionName(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A package can declare no versionName, so null is mapped to "" to keep callers free
            // of null checks.
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup uses the app's own package name, so this branch returns "" in place of a
            // version.
            return "";
        }
    }

    /**
     * e.g. "Talmetra 1.0 (Android 13, Pixel 5)", so that a mail says what it comes from.
     */
    public static String getEmailSubject(Context context) {
        // With an empty version the label reads "Talmetra  (Android 13, Pixel 5)", with a double
        // space.
        return context.getString(R.string.app_name) + " " + getAppVersionName(context)
                + " (Android " + Build.VERSION.RELEASE + ", " + Build.MODEL + ")";
    }
}
