/*
 * Turns an integer country ID into a three-letter code by testing it against each known ID in turn
 * through one chained conditional. Any ID without a match ends in an exception, so the method
 * never returns null.
 */
package geo;

/**
 * Maps country ID values to official ISO 3166-1 alpha-3 country codes.
 */
public abstract class CountryCodes {

    /**
     * Valid IDs are 1 to 32 inclusive. For example, 10 yields "FRA" and 28 yields "GBR", while 0,
     * a negative value or 33 falls through every test to null and then throws.
     */
    public static String countryCodeOf(int countryId) {
        String code = countryId == 1 ? "BEL" :
                countryId == 2 ? "GRC" :
                countryId == 3 ? "LTU" :
                countryId == 4 ? "PRT" :
                countryId == 5 ? "BGR" :
                countryId == 6 ? "ESP" :
                countryId == 7 ? "LUX" :
                countryId == 8 ? "ROU" :
                countryId == 9 ? "CZE" :
                countryId == 10 ? "FRA" :
                countryId == 11 ? "HUN" :
                countryId == 12 ? "SVN" :
                countryId == 13 ? "DNK" :
                countryId == 14 ? "HRV" :
                countryId == 15 ? "MLT" :
                countryId == 16 ? "SVK" :
                countryId == 17 ? "DEU" :
                countryId == 18 ? "ITA" :
                countryId == 19 ? "NLD" :
                countryId == 20 ? "FIN" :
                countryId == 21 ? "EST" :
                countryId == 22 ? "CYP" :
                countryId == 23 ? "AUT" :
                countryId == 24 ? "SWE" :
                countryId == 25 ? "IRL" :
                countryId == 26 ? "LVA" :
                countryId == 27 ? "POL" :
                countryId == 28 ? "GBR" :
                countryId == 29 ? "CHE" :
                countryId == 30 ? "NOR" :
                countryId == 31 ? "LIE" :
                countryId == 32 ? "ISL" :
                        null;
        // Unknown IDs fail with a NullPointerException.
        if (code == null) {
            throw null;
        }
        // Reached only when a match was found, so callers get a non-null code.
        return code;
    }
}
