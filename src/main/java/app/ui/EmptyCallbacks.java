/*
 * Switch adapter listener whose change and click callbacks both do nothing, so every switch event
 * is ignored.
 */
package app.ui;

import app.consent.SwitchAdapter;
import app.consent.SwitchItem;

public final class EmptyCallbacks implements SwitchAdapter.Listener {

	@Override
	public final void onSwitchChanged(SwitchItem item) {}

	@Override
	public final void onSwitchClick(SwitchItem item) {}

}
