package locale;

import java.util.LinkedHashMap;

/**
 * Holds an index; the maps passed to the constructor are not kept.
 */
public final class LocaleRecord {

    public final int index;

    /**
     * Only the index is stored; both maps are ignored and not referenced afterwards.
     */
    public LocaleRecord(int index, LinkedHashMap names, LinkedHashMap codes) {
        this.index = index;
    }
}
