/*
 * Banner ad slots, each carrying the placement string returned by getPlacement. isMREC is true
 * only for PLAYER_MREC, the one 300x250 entry; the others are 320x50. getEntries returns a cached
 * Kotlin EnumEntries list of the values.
 */
package tk.talmetra.android.talmetra.misc.ads;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BannerAdType {
    BALLINA("Ballina_320x50"),
    LAJME_KRYESORE("LajmeKryesore_320x50"),
    LAJME_OTHER("LajmeTjera_320x50"),
    PLAYER("Player_320x50"),
    PLAYER_MREC("Player_300x250"),
    RADIO("Radio_320x50"),
    MOTI("Moti_320x50");

    private static final EnumEntries<BannerAdType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String placement;

    BannerAdType(String placement) {
        this.placement = placement;
    }

    public final String getPlacement() {
        return this.placement;
    }

    public final boolean isMREC() {
        return this == PLAYER_MREC;
    }

    public static kotlin.enums.EnumEntries<BannerAdType> getEntries() {
        return $ENTRIES;
    }
}
