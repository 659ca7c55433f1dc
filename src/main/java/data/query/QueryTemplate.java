/*
 * Runs raw SQL against the held SQLiteDatabase and turns the results into objects. queryList wraps
 * the cursor once and calls the subclass's mapRow for each row while the cursor sits on that row.
 * queryValue reads one value from the first row through readValue. Both close the cursor in a
 * finally block, so it is released whether mapping returns or throws.
 */
package data.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * {@link SQLiteDatabase}のテンプレートクラス。
 */
public abstract class QueryTemplate<T> {

    public final SQLiteDatabase database;

    public QueryTemplate(final SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Called once per row with the shared cursor already on that row. Moving the cursor here would
     * make queryList skip or repeat rows.
     */
    public abstract T mapRow(ColumnIndexCursor column);

    /**
     * A query with no rows gives an empty list, not null.
     */
    public final ArrayList<T> queryList(final String sql, final String... sqlArgs) {
        final Cursor cursor = database.rawQuery(sql, sqlArgs);
        final ColumnIndexCursor columns = new ColumnIndexCursor(cursor);
        try {
            final ArrayList<T> list = new ArrayList<>();
            while (cursor.moveToNext()) {
                list.add(mapRow(columns));
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    @SuppressWarnings("unchecked")
    public static <E> E readValue(final ColumnIndexCursor column, final Class<? extends E> type) {
        final Cursor cursor = column.cursor;
        if (type.equals(String.class)) {
            return type.cast(cursor.getString(0));
        }
        if (type.equals(Short.class) || type.equals(short.class)) {
            return (E) Short.valueOf(cursor.getShort(0));
        }
        if (type.equals(Integer.class) || type.equals(int.class)) {
            return (E) Integer.valueOf(cursor.getInt(0));
        }
        if (type.equals(Long.class) || type.equals(long.class)) {
            return (E) Long.valueOf(cursor.getLong(0));
        }
        if (type.equals(Float.class) || type.equals(float.class)) {
            return (E) Float.valueOf(cursor.getFloat(0));
        }
        if (type.equals(Double.class) || type.equals(double.class)) {
            return (E) Double.valueOf(cursor.getDouble(0));
        }
        if (type.equals(byte[].class)) {
            return type.cast(cursor.getBlob(0));
        }
        return (E) null;
    }

    /**
     * Reads only the first row; a query with no rows returns null.
     */
    public final <E> E queryValue(final String sql, final Class<? extends E> type,
                                        final String... sqlArgs) {
        final Cursor cursor = database.rawQuery(sql, sqlArgs);
        final ColumnIndexCursor columns = new ColumnIndexCursor(cursor);
        try {
            if (cursor.moveToNext()) {
                return readValue(columns, type);
            }
            return null;
        } finally {
            cursor.close();
        }
    }

}
