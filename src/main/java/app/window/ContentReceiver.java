/*
 * Receive-content behavior that returns the incoming content unchanged, so none of it is consumed
 * here and all of it is left to default handling.
 */
package app.window;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;

public final class ContentReceiver implements OnReceiveContentViewBehavior {

	@Override
	public final ContentInfoCompat onReceiveContent(ContentInfoCompat info) {
		return info;
	}

}
