/*
 * Turns an integer language ID into a language code by testing it against each known ID in order
 * through one chained conditional. Unmatched IDs throw, so the result is never null.
 */
package locale;

/**
 * Maps language IDs to two-letter language codes, or to the auto-detection key.
 */
public abstract class LanguageCodes {

    /**
     * Valid IDs are 1 to 26. For example, 6 gives "EN", as LocaleConfig uses for its default
     * language, and 26 gives "autoDetectedLanguage", a key rather than a two-letter code. 0 or 27
     * falls through to null and throws.
     */
    public static String languageCodeOf(int languageId) {
        String code = languageId == 1 ? "BG" :
                languageId == 2 ? "CS" :
                languageId == 3 ? "DA" :
                languageId == 4 ? "DE" :
                languageId == 5 ? "EL" :
                languageId == 6 ? "EN" :
                languageId == 7 ? "ES" :
                languageId == 8 ? "ET" :
                languageId == 9 ? "FI" :
                languageId == 10 ? "FR" :
                languageId == 11 ? "HR" :
                languageId == 12 ? "HU" :
                languageId == 13 ? "IT" :
                languageId == 14 ? "LT" :
                languageId == 15 ? "LV" :
                languageId == 16 ? "MT" :
                languageId == 17 ? "NL" :
                languageId == 18 ? "NO" :
                languageId == 19 ? "PL" :
                languageId == 20 ? "PT" :
                languageId == 21 ? "RO" :
                languageId == 22 ? "RU" :
                languageId == 23 ? "SK" :
                languageId == 24 ? "SL" :
                languageId == 25 ? "SV" :
                languageId == 26 ? "autoDetectedLanguage" :
                        null;
        // Unknown IDs fail with a NullPointerException.
        if (code == null) {
            throw null;
        }
        return code;
    }
}
