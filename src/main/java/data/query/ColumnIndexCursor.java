/*
 * Pairs a Cursor with an unmodifiable map from each column name to the index the cursor reports
 * for it. The map is built once, when the object is constructed.
 */
package data.query;

import android.database.Cursor;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Cursorを包み、カラム名からカラムインデックスを引けるようにしたもの。
 */
public final class ColumnIndexCursor {
    public final Map<String, Integer> columnIndexes;
    public final Cursor cursor;

    public ColumnIndexCursor(final Cursor cursor) {
        this.cursor = cursor;
        final Map<String, Integer> columnIndexes = new HashMap<>();
        for (final String columnName : cursor.getColumnNames()) {
            columnIndexes.put(columnName, cursor.getColumnIndex(columnName));
        }
        // The map is read-only, but the cursor is shared, so moving it changes the row that
        // readers see.
        this.columnIndexes = Collections.unmodifiableMap(columnIndexes);
    }

}
