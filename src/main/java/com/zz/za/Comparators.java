package com.zz.za;

public final class Comparators extends ComparatorsBase {
    /**
     * Compares two Comparable instances.
     * @param <T> the common element type
     * @param x the first Comparable instance
     * @param y the second Comparable instance
     * @return the result of the comparison
     */
    public static <T extends Comparable<?>> int compare(T x, T y) {
        // Comparison is delegated entirely to CompareHelper.
        return CompareHelper.compare(x, y);
    }
}
