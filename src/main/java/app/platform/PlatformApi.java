/*
 * Static wrappers that call newer Android framework APIs for precomputed text parameters and job
 * scheduling. Lint checks for API level are suppressed here, so callers must confirm the device
 * version before calling.
 */
package app.platform;

import android.annotation.SuppressLint;
import android.app.job.JobInfo;
import android.net.NetworkRequest;
import android.text.PrecomputedText;
import android.text.TextPaint;

@SuppressLint({
	"ClassVerificationFailure",
	"NewApi"
})
public abstract class PlatformApi {

	public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint paint) {
		return new PrecomputedText.Params.Builder(paint);
	}

	// Always sets the flag to true; nothing in this class clears it.
	public static void markImportantWhileForeground(JobInfo.Builder builder) {
		builder.setImportantWhileForeground(true);
	}

	public static void buildParams(PrecomputedText.Params.Builder builder) {
		// The built Params object is not returned to the caller.
		builder.build();
	}

	public static void requireNetwork(JobInfo.Builder builder, NetworkRequest request) {
		builder.setRequiredNetwork(request);
	}

}
