/*
 * Mirrors into a shared AtomicBoolean whether the IME inset type is currently controllable, and
 * rewrites the flag on every controllable-insets change.
 */
package app.window;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.WindowInsetsController;

import androidx.annotation.RequiresApi;

import java.util.concurrent.atomic.AtomicBoolean;

@RequiresApi(Build.VERSION_CODES.R)
@SuppressLint({
	"ClassVerificationFailure",
	"NewApi"
})
public final class InsetsVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener {

	// Supplied by the caller; this listener only ever writes it.
	public final AtomicBoolean visible;

	public InsetsVisibilityListener(AtomicBoolean visible) {
		this.visible = visible;
	}

	@Override
	public final void onControllableInsetsChanged(WindowInsetsController controller, int types) {
		// 8 is the IME inset type
		visible.set((types & 8) != 0);
	}

}
