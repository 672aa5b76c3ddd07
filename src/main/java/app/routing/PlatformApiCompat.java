/*
 * Static pass-throughs into newer platform APIs: reading an SDK extension version, setting window
 * insets, turning off decor fitting, and constructing route discovery preferences and window
 * insets animation objects. Each method makes one platform call with its arguments unchanged and
 * keeps no state.
 */
package app.routing;

import android.graphics.Insets;
import android.media.RouteDiscoveryPreference;
import android.os.ext.SdkExtensions;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

import java.util.ArrayList;

/** Helper class for calls into newer platform APIs. */
public abstract class PlatformApiCompat {

  public static int getSdkExtensionVersion() {
    // Returns the version the platform reports for the fixed extension number passed here.
    return SdkExtensions.getExtensionVersion(1000000);
  }

  public static void setInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
    builder.setInsets(typeMask, insets);
  }

  public static void disableDecorFitting(Window window) {
    // Passing false lets window content lay out behind the system bars, leaving inset handling to
    // the app.
    window.setDecorFitsSystemWindows(false);
  }

  /** Intentionally empty. */
  public static void doNothing() {}

  public static RouteDiscoveryPreference.Builder newDiscoveryPreferenceBuilder(
      ArrayList<String> preferredFeatures) {
    // Same as calling the two-argument overload with activeScan set to false.
    return new RouteDiscoveryPreference.Builder(preferredFeatures, /* activeScan= */ false);
  }

  public static RouteDiscoveryPreference.Builder newDiscoveryPreferenceBuilder(
      ArrayList<String> preferredFeatures, boolean activeScan) {
    return new RouteDiscoveryPreference.Builder(preferredFeatures, activeScan);
  }

  public static WindowInsetsAnimation.Bounds newInsetsAnimationBounds(
      Insets lowerBound, Insets upperBound) {
    return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
  }

  public static WindowInsetsAnimation newInsetsAnimation(
      int typeMask, Interpolator interpolator, long durationMillis) {
    // The duration is in milliseconds, and the interpolator shapes the animation's progress over
    // that time.
    return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
  }

  /** Intentionally empty. */
  public static void doNothingAgain() {}
}
