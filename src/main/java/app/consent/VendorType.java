/*
 * Ten vendor and purpose categories, each paired with a fixed integer code from 1 to 10, read
 * through the value field.
 */
package app.consent;

public enum VendorType {

	IAB_VENDOR(1),
	NON_IAB_VENDOR(2),
	GOOGLE_VENDOR(3),
	PUBLISHER_VENDOR(4),
	PURPOSE(5),
	SPECIAL_PURPOSE(6),
	FEATURES(7),
	SPECIAL_FEATURE(8),
	GOOGLE_BASIC_CONSENT_PURPOSE(9),
	PURPOSE_PARTNER(10);

	public final int value;

	VendorType(int value) {
		this.value = value;
	}

}
