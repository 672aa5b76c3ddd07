/*
 * Single-method callback; the implementer decides what a back press inside the dialog does.
 */
package app.ui;

/**
 * Receives the back presses of a {@link BackPressDialog}.
 */
public interface DialogOwner {

	void onBackPressed();

}
