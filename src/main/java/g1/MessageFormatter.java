/*
 * Stateless static helpers for joining strings and for picking a list element counted from the
 * end.
 */
package g1;

import java.util.List;

/**
 * Small string and list helpers shared by several classes.
 */
public final class MessageFormatter {

    private MessageFormatter() {
    }

    /**
     * Joins the parts in order, for example ("a", "b", ".txt") gives "ab.txt".
     */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        // StringBuilder.append writes a null part as the text null, so concat(null, "x") gives
        // "nullx".
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * A builder holding first then second, for the caller to append more to.
     */
    public static StringBuilder concatToBuilder(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * The element positionFromEnd places from the end: 1 is the last element.
     */
    public static Object getFromEnd(List<?> list, int positionFromEnd) {
        // For a list of size 3, position 1 gives index 2 (the last element); position 0 or a
        // position above the size gives an index outside the list, and List.get throws
        // IndexOutOfBoundsException.
        return list.get(list.size() - positionFromEnd);
    }
}
