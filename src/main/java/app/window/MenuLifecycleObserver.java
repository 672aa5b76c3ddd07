/*
 * Calls the menu host's c method with the stored menu provider once the observed lifecycle reports
 * ON_DESTROY.
 */
package app.window;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class MenuLifecycleObserver implements LifecycleEventObserver {

	public final MenuHostHelper menuHost;
	public final MenuProvider menuProvider;

	public MenuLifecycleObserver(MenuHostHelper menuHost, MenuProvider menuProvider) {
		this.menuHost = menuHost;
		this.menuProvider = menuProvider;
	}

	@Override
	public final void onStateChanged(LifecycleOwner unused, Lifecycle.Event event) {
		// Every other event, including ON_STOP, is ignored, and the owner argument is never read.
		if (event == Lifecycle.Event.ON_DESTROY)
			menuHost.c(menuProvider);
	}

}
