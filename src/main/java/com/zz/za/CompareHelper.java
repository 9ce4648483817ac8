package com.zz.za;

/**
 * Compares values by their natural order.
 */
final class CompareHelper {

    private CompareHelper() {
    }

    /**
     * Negative when x sorts before y, zero when equal, positive otherwise.
     */
    @SuppressWarnings("unchecked")
    static <T extends Comparable<?>> int compare(T x, T y) {
        return ((Comparable<Object>) x).compareTo(y);
    }
}
