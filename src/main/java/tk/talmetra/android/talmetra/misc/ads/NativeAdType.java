/*
 * Native ad slots, each mapped to a placement string read through getPlacement, with every
 * placement name carrying a 300x250 size. getEntries returns a cached Kotlin EnumEntries list of
 * the values.
 */
package tk.talmetra.android.talmetra.misc.ads;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NativeAdType {
    BALLINA("Ballina_300x250"),
    LAJME_KRYESORE_2("LajmeKryesore_300x250_2"),
    LAJME_KRYESORE_9("LajmeKryesore_300x250_9"),
    LAJME_KRYESORE_19("LajmeKryesore_300x250_19"),
    /**
     * RADIO_2 maps to the Main radio placement rather than one ending in a number like the other
     * radio entries.
     */
    RADIO_2("Radio_300x250_Main"),
    RADIO_14("Radio_300x250_14"),
    RADIO_50("Radio_300x250_50"),
    WEATHER("Moti_300x250");

    private static final EnumEntries<NativeAdType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String placement;

    NativeAdType(String placement) {
        this.placement = placement;
    }

    public final String getPlacement() {
        return this.placement;
    }

    public static kotlin.enums.EnumEntries<NativeAdType> getEntries() {
        return $ENTRIES;
    }
}
