/*
 * A themed dialog that hands back presses to its owner.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;

public final class BackPressDialog extends Dialog {

	public final DialogOwner owner;

	public BackPressDialog(Context context, DialogOwner owner) {
		// App theme style resource
		super(context, 2132017468);
		this.owner = owner;
	}

	@Override
	public final void onBackPressed() {
		// Because super is not called, the back press does not cancel the dialog; the owner
		// decides what happens.
		owner.onBackPressed();
	}

}
