/*
 * Listener for key events that no view handled, restricted to API 28 and above, with newer-API
 * lint checks suppressed for the class.
 */
package app.window;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.RequiresApi;

@RequiresApi(Build.VERSION_CODES.P)
@SuppressLint({
	"ClassVerificationFailure",
	"NewApi"
})
public final class UnhandledKeyListener implements View.OnUnhandledKeyEventListener {

	@Override
	public final boolean onUnhandledKeyEvent(View view, KeyEvent event) {
		throw null;
	}

}
