package tk.talmetra.android.talmetra.misc.ads;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Three list kinds, LAJME, RADIO and WEATHER, with getEntries returning a cached Kotlin
 * EnumEntries list of the values.
 */
public enum ListType {
    LAJME,
    RADIO,
    WEATHER;

    private static final EnumEntries<ListType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<ListType> getEntries() {
        return $ENTRIES;
    }
}
