/*
 * Static pass-throughs that create RoutingSessionInfo builders, either new from a session ID and
 * client package name or copied from an existing session, and then apply single setters to them.
 * No state is kept between calls.
 */
package app.routing;

import android.media.RoutingSessionInfo;
import android.os.Bundle;

/** Helper class for new methods on {@link android.media.RoutingSessionInfo.Builder}. */
public abstract class RoutingSessionBuilderCompat {

  public static void addTransferableRoute(RoutingSessionInfo.Builder builder, String routeId) {
    builder.addTransferableRoute(routeId);
  }

  public static RoutingSessionInfo.Builder newBuilderFrom(RoutingSessionInfo sessionInfo) {
    // Starts from the given session's fields, so callers can change a few and rebuild.
    return new RoutingSessionInfo.Builder(sessionInfo);
  }

  public static RoutingSessionInfo.Builder newBuilder(String id, String clientPackageName) {
    return new RoutingSessionInfo.Builder(id, clientPackageName);
  }

  public static void setVolumeHandling(RoutingSessionInfo.Builder builder, int volumeHandling) {
    // The volume handling value is passed through without any range check here.
    builder.setVolumeHandling(volumeHandling);
  }

  public static void setControlHints(RoutingSessionInfo.Builder builder, Bundle controlHints) {
    builder.setControlHints(controlHints);
  }

  public static void addSelectedRoute(RoutingSessionInfo.Builder builder, String routeId) {
    builder.addSelectedRoute(routeId);
  }
}
