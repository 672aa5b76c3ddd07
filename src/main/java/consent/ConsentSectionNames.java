/*
 * Maps a numeric section code to its upper-case section label.
 */
package consent;

public abstract class ConsentSectionNames {
    public static String getSectionName(int i) {
        if (i == 1) return "FEATURE";
        if (i == 2) return "NON_IAB";
        if (i == 3) return "PURPOSES";
        if (i == 4) return "LEGITIMATE_PURPOSES";
        if (i == 5) return "LEGITIMATE_VENDORS";
        if (i == 6) return "SPECIAL_PURPOSES";
        if (i == 7) return "SPECIAL_FEATURES";
        if (i == 8) return "VENDORS";
        if (i == 9) return "STACKS";
        // Only codes 1 to 10 have labels; any other value, including 0 or a negative, yields the
        // four-letter string "null", not a null reference.
        return i == 10 ? "GOOGLE" : "null";
    }
}
