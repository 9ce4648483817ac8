/*
 * Stateless singleton function that casts its argument to a Cursor and turns it into rows through
 * SqliteStore.readRows.
 */
package com.zz.za;

import android.database.Cursor;

final class CursorMapper implements SqliteStore.Function {

    private static final CursorMapper instance = new CursorMapper();
    private CursorMapper() {}
    public static SqliteStore.Function getInstance() {
        return instance;
    }


    @Override
    public Object apply(Object result) {
        // An argument that is not a Cursor throws ClassCastException.
        return SqliteStore.readRows((Cursor) result);
    }
}
