/*
 * Static pass-through helpers that create a MediaRoute2Info.Builder and apply single calls to it
 * or to a RoutingSessionInfo.Builder: adding fixed route feature strings, setting extras, and
 * adding or clearing selectable, deselectable, transferable and selected route IDs. Every helper
 * except the factory mutates the builder it is given and returns nothing, so callers create a
 * builder, apply helpers, then build it themselves.
 */
package app.routing;

import android.media.MediaRoute2Info;
import android.media.RoutingSessionInfo;
import android.os.Bundle;

/** Helper class for new methods on {@link android.media.MediaRoute2Info.Builder}. */
public abstract class MediaRoute2InfoBuilderCompat {
  public static MediaRoute2Info.Builder newMediaRouteBuilder(String id, String name) {
    // The route ID and display name go straight to the platform builder with no checks here.
    return new MediaRoute2Info.Builder(id, name);
  }

  /** Intentionally empty. */
  public static void doNothing() {}

  public static void addEmptyFeature(MediaRoute2Info.Builder builder) {
    // Each feature helper adds one fixed literal, and a route can carry several features, so these
    // helpers can be combined on one builder.
    builder.addFeature("android.media.route.feature.EMPTY");
  }

  public static void addRemoteAudioPlaybackFeature(MediaRoute2Info.Builder builder) {
    builder.addFeature("android.media.route.feature.REMOTE_AUDIO_PLAYBACK");
  }

  public static void addRemoteVideoPlaybackFeature(MediaRoute2Info.Builder builder) {
    builder.addFeature("android.media.route.feature.REMOTE_VIDEO_PLAYBACK");
  }

  public static void addRemoteGroupPlaybackFeature(MediaRoute2Info.Builder builder) {
    builder.addFeature("android.media.route.feature.REMOTE_GROUP_PLAYBACK");
  }

  public static void setExtras(MediaRoute2Info.Builder builder, Bundle extras) {
    // Whatever bundle is passed becomes the builder's extras as given.
    builder.setExtras(extras);
  }

  public static void addSelectableRoute(RoutingSessionInfo.Builder builder, String id) {
    builder.addSelectableRoute(id);
  }

  public static void addDeselectableRoute(RoutingSessionInfo.Builder builder, String id) {
    builder.addDeselectableRoute(id);
  }

  public static void clearSelectableRoutes(RoutingSessionInfo.Builder builder) {
    // Clearing empties the list built up by earlier add calls, so clear before adding, not after,
    // or the new IDs are lost.
    builder.clearSelectableRoutes();
  }

  public static void clearDeselectableRoutes(RoutingSessionInfo.Builder builder) {
    builder.clearDeselectableRoutes();
  }

  public static void clearTransferableRoutes(RoutingSessionInfo.Builder builder) {
    builder.clearTransferableRoutes();
  }

  public static void clearSelectedRoutes(RoutingSessionInfo.Builder builder) {
    builder.clearSelectedRoutes();
  }
}
