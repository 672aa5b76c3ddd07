/*
 * Static one-line wrappers for JobInfo content-trigger builder calls, an Optional fallback and a
 * bracketed StringJoiner, so call sites can reach these APIs through plain static methods.
 */
package app.jobs;

import android.app.job.JobInfo;
import android.net.Uri;

import java.util.Optional;
import java.util.StringJoiner;

public abstract class JobInfoHelper {
    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    /**
     * Returns the Optional's value, or Integer.MAX_VALUE boxed as an Integer when the Optional is
     * empty.
     */
    public static Object orElseMaxInt(Optional optional) {
        return optional.orElse(Integer.MAX_VALUE);
    }

    /**
     * Two added elements join as "[a, b]". With nothing added, toString gives "[]".
     */
    public static StringJoiner newBracketedJoiner() {
        return new StringJoiner(", ", "[", "]");
    }

    public static void doNothing() {
    }

    public static void setContentUpdateDelay(JobInfo.Builder builder, long delay) {
        builder.setTriggerContentUpdateDelay(delay);
    }

    public static void addTriggerContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri uri) {
        builder.addTriggerContentUri(uri);
    }

    public static void setContentMaxDelay(JobInfo.Builder builder, long delay) {
        builder.setTriggerContentMaxDelay(delay);
    }
}
