/*
 * Holds an app configuration in a ViewModel, so it is retained across configuration changes of its
 * owner.
 */
package app.ui;

import androidx.lifecycle.ViewModel;

public final class ConfigViewModel extends ViewModel {

	public final app.config.AppConfig config;

	public ConfigViewModel(app.config.AppConfig config) {
		this.config = config;
	}

}
