package com.zz.za;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * SQLite-backed store: query results are read through a {@link Function}.
 */
final class SqliteStore {

    private SqliteStore() {
    }

    /**
     * Turns a query result into a value.
     */
    interface Function {
        Object apply(Object result);
    }

    /**
     * Reads the rows after the cursor's position, each as its column names mapped to its values.
     */
    static List<Map<String, Object>> readRows(Cursor cursor) {
        List<Map<String, Object>> rows = new ArrayList<>();
        String[] columns = cursor.getColumnNames();
        while (cursor.moveToNext()) {
            Map<String, Object> row = new LinkedHashMap<>();
            for (int i = 0; i < columns.length; i++) {
                switch (cursor.getType(i)) {
                    case Cursor.FIELD_TYPE_INTEGER:
                        row.put(columns[i], cursor.getLong(i));
                        break;
                    case Cursor.FIELD_TYPE_FLOAT:
                        row.put(columns[i], cursor.getDouble(i));
                        break;
                    case Cursor.FIELD_TYPE_BLOB:
                        row.put(columns[i], cursor.getBlob(i));
                        break;
                    case Cursor.FIELD_TYPE_STRING:
                        row.put(columns[i], cursor.getString(i));
                        break;
                    default:
                        row.put(columns[i], null);
                }
            }
            rows.add(row);
        }
        return rows;
    }
}
