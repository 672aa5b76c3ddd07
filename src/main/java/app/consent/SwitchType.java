/*
 * Four switch kinds, each tagged with a fixed integer code from 0 to 3.
 */
package app.consent;

public enum SwitchType {

	NORMAL(0),
	DESCRIPTION(1),
	LABEL(2),
	NON_SWITCH(3);

	public final int value;

	SwitchType(int value) {
		this.value = value;
	}

}
