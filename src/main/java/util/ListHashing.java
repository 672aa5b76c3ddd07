/*
 * Mixes a list's hash code with an extra integer.
 */
package util;

import java.util.List;

public abstract class ListHashing {

    public static int hash(List list, int i) {
        // Computes (hash + i) * 31; a hash of 5 and i of 2 give 217, and large sums wrap silently
        // in int arithmetic.
        return (list.hashCode() + i) * 31;
    }
}
