package locale;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * Mutable options with defaults; {@link #defaultLanguage} starts as the English code.
 */
public final class LocaleConfig {

    public Integer maxResults;

    public Integer maxCachedRegions;

    /**
     * Defaults to 2.
     */
    public int minLength = 2;

    public Map fallbackLocales = MapsKt.emptyMap();

    public Map translations = MapsKt.emptyMap();

    public Map dialectFallbacks = MapsKt.emptyMap();

    public Map legacyMappings = MapsKt.emptyMap();

    public final boolean enabled;

    public Map regionOverrides;

    public Map aliases;

    public Map extras;

    public String defaultLanguage;

    public LocaleConfig() {
        enabled = true;
        // regionOverrides is the only map here that starts as a fresh LinkedHashMap; the other map
        // fields come from MapsKt.emptyMap().
        regionOverrides = new LinkedHashMap<>();
        // Allocated and discarded.
        new LinkedHashSet<>();
        new LinkedHashMap<>();
        new LinkedHashMap<>();
        new LinkedHashMap<>();
        new LinkedHashMap<>();
        new LinkedHashMap<>();
        aliases = MapsKt.emptyMap();
        extras = MapsKt.emptyMap();
        // ID 6 maps to "EN"; a change to the LanguageCodes table changes this default.
        defaultLanguage = LanguageCodes.languageCodeOf(6);
    }
}
