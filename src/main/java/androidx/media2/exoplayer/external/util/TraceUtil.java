package androidx.media2.exoplayer.external.util;

import android.net.Uri;
import android.os.Build;
import android.os.Trace;
import android.text.TextUtils;

/** Utility methods for tracing and resolving URIs. */
public final class TraceUtil {

  /** Traces {@code Trace.beginSection} if the API version is 18 or higher, else does nothing. */
  public static void beginSection(String sectionName) {
    // Trace.beginSection exists only from API 18, so older devices skip the call instead of
    // failing to resolve the method.
    if (Build.VERSION.SDK_INT >= 18) {
      Trace.beginSection(sectionName);
    }
  }

  /** Traces {@code Trace.endSection} if the API version is 18 or higher, else does nothing. */
  public static void endSection() {
    // Must be guarded by the same check as beginSection so that begin and end calls always stay
    // paired.
    if (Build.VERSION.SDK_INT >= 18) {
      Trace.endSection();
    }
  }

  /**
   * Returns the indices of the scheme colon, the path start, the query start and the fragment start
   * of {@code uri}. The scheme index is -1 if there is no scheme.
   */
  private static int[] c(String uri) {
    int[] indices = new int[4];
    // Empty or null input yields scheme -1 and zeros for path, query and fragment, which callers
    // treat as an empty reference.
    if (TextUtils.isEmpty(uri)) {
      indices[0] = -1;
      return indices;
    }
    // The fragment starts at '#', if present.
    int length = uri.length();
    int fragmentIndex = uri.indexOf('#');
    if (fragmentIndex != -1) {
      length = fragmentIndex;
    }
    // The query starts at '?', if present before the fragment.
    int queryIndex = uri.indexOf('?');
    // A '?' inside the fragment does not start a query, so the query index is capped at the
    // fragment start.
    if (queryIndex == -1 || queryIndex > length) {
      queryIndex = length;
    }
    // A scheme colon only counts if it comes before the first '/' and the query.
    int schemeLimit = uri.indexOf('/');
    if (schemeLimit == -1 || schemeLimit > queryIndex) {
      schemeLimit = queryIndex;
    }
    int schemeIndex = uri.indexOf(':');
    // A colon after the first '/' or the query belongs to the path, e.g. in "a/b:c" the colon at 3
    // is past the slash at 1, so there is no scheme.
    if (schemeIndex > schemeLimit) {
      schemeIndex = -1;
    }
    // If "//" follows the scheme, the path starts after the authority.
    boolean hasAuthority = schemeIndex + 2 < queryIndex
        && uri.charAt(schemeIndex + 1) == '/'
        && uri.charAt(schemeIndex + 2) == '/';
    int pathIndex;
    if (hasAuthority) {
      pathIndex = uri.indexOf('/', schemeIndex + 3);
      if (pathIndex == -1 || pathIndex > queryIndex) {
        pathIndex = queryIndex;
      }
    } else {
      // With no scheme this gives 0, so a scheme-less reference's path starts at the beginning.
      pathIndex = schemeIndex + 1;
    }
    indices[0] = schemeIndex;
    indices[1] = pathIndex;
    indices[2] = queryIndex;
    indices[3] = length;
    return indices;
  }

  /** Removes "." and ".." segments from the path between {@code offset} and {@code limit}. */
  private static String d(
      StringBuilder uriBuilder, int offset, int limit) {
    // Callers pass offset and limit as positions within the builder, so limit must not exceed its
    // length.
    if (offset >= limit) {
      // Nothing to remove in an empty path.
      return uriBuilder.toString();
    }
    if (uriBuilder.charAt(offset) == '/') {
      // Skip the leading slash of an absolute path.
      offset++;
    }

    int segmentStart = offset;
    int i = offset;
    // The loop includes i == limit so that the final segment, which has no trailing slash, is
    // still checked.
    while (i <= limit) {
      int nextSegmentStart;
      if (i == limit) {
        nextSegmentStart = i;
      } else if (uriBuilder.charAt(i) == '/') {
        nextSegmentStart = i + 1;
      } else {
        i++;
        continue;
      }
      if (i == segmentStart + 1 && uriBuilder.charAt(segmentStart) == '.') {
        // Remove a "." segment.
        uriBuilder.delete(segmentStart, nextSegmentStart);
        // The limit shrinks by the number of deleted chars so that it keeps pointing at the end of
        // the path.
        limit -= nextSegmentStart - segmentStart;
        i = segmentStart;
      } else if (i == segmentStart + 2
          && uriBuilder.charAt(segmentStart) == '.'
          && uriBuilder.charAt(segmentStart + 1) == '.') {
        // On "..", remove it together with the previous segment, if there is one.
        int previousSegmentStart = uriBuilder.lastIndexOf("/", segmentStart - 2) + 1;
        // The removal is clamped at offset so that ".." never eats past the root of the path.
        int removeFrom = previousSegmentStart > offset ? previousSegmentStart : offset;
        uriBuilder.delete(removeFrom, nextSegmentStart);
        limit -= nextSegmentStart - removeFrom;
        segmentStart = previousSegmentStart;
        i = previousSegmentStart;
      } else {
        i++;
        // Otherwise the segment is kept and the next one starts after the slash.
        segmentStart = i;
      }
    }
    return uriBuilder.toString();
  }
  
  /** Resolves {@code uri} against {@code baseUri}. Null arguments are treated as empty. */
  public static Uri e(String baseUri, String uri) {
    StringBuilder uriBuilder = new StringBuilder();
    baseUri = baseUri != null ? baseUri : "";
    uri = uri != null ? uri : "";

    int[] uriIndices = c(uri);
    // A reference with its own scheme ignores the base entirely.
    if (uriIndices[0] != -1) {
      // The reference has a scheme, so only its dot segments are removed.
      uriBuilder.append(uri);
      d(uriBuilder, uriIndices[1], uriIndices[2]);
      return Uri.parse(uriBuilder.toString());
    }

    int[] baseIndices = c(baseUri);
    // A fragment-only reference keeps the whole base up to its fragment and replaces only the
    // fragment.
    if (uriIndices[3] == 0) {
      // Reference is empty or only a fragment.
      return Uri.parse(uriBuilder.append(baseUri, 0, baseIndices[3]).append(uri).toString());
    } else if (uriIndices[2] == 0) {
      // Reference starts with a query.
      return Uri.parse(uriBuilder.append(baseUri, 0, baseIndices[2]).append(uri).toString());
    } else if (uriIndices[1] != 0) {
      // Reference has an authority; only the base scheme is kept.
      int baseLimit = baseIndices[0] + 1;
      // The base is cut just after its scheme colon, and the path offsets are shifted by that
      // length.
      uriBuilder.append(baseUri, 0, baseLimit).append(uri);
      return Uri.parse(
          d(uriBuilder, baseLimit + uriIndices[1], baseLimit + uriIndices[2]));
    } else if (uri.charAt(uriIndices[1]) == '/') {
      // Absolute path.
      uriBuilder.append(baseUri, 0, baseIndices[1]).append(uri);
      return Uri.parse(
          d(uriBuilder, baseIndices[1], baseIndices[1] + uriIndices[2]));
    } else if (baseIndices[0] + 2 < baseIndices[1] && baseIndices[1] == baseIndices[2]) {
      // Base URI has authority and an empty path.
      uriBuilder.append(baseUri, 0, baseIndices[1]).append('/').append(uri);
      // The +1 accounts for the inserted slash.
      return Uri.parse(d(uriBuilder, baseIndices[1], baseIndices[1] + uriIndices[2] + 1));
    } else {
      // Relative path, resolved against the base path up to its last slash.
      int lastSlashIndex = baseUri.lastIndexOf('/', baseIndices[2] - 1);
      // Without any slash in the base path, the reference replaces the whole base path.
      int baseLimit = lastSlashIndex == -1 ? baseIndices[1] : lastSlashIndex + 1;
      uriBuilder.append(baseUri, 0, baseLimit).append(uri);
      return Uri.parse(d(uriBuilder, baseIndices[1], baseLimit + uriIndices[2]));
    }
  }
}
