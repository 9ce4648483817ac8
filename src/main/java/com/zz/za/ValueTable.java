/*
 * Holds a fixed, package-visible table of ten int values in the listed order; the entries are not
 * sorted ascending.
 */
package com.zz.za;

public final class ValueTable extends ValueTableBase {

    static final int[] values =
            {0,
                    11,
                    13,
                    14,
                    19,
                    25,
                    28,
                    21,
                    22,
                    26,
                    };
}
