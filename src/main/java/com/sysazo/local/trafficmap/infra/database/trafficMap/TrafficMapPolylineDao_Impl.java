/*
 * Stores and reads polyline shapes of the traffic map in the table TRAFFIC_MAP_SHAPE_POLYLINE_T
 * through Room. Over the given RoomDatabase, the constructor prepares a reusable insert adapter
 * and a shared DELETE statement, and insert and deleteAll each run inside their own transaction.
 * Both readers build an IN query with one placeholder per list element and run it on the calling
 * thread. Each maps every row into a TrafficMapShapePolyline from eleven columns. The style
 * columns match the line table, with a single points text column in place of separate coordinates.
 */
package com.sysazo.local.trafficmap.infra.database.trafficMap;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.sysazo.components.map3.options.access.loader.online.StringBuilderUtils;
import com.sysazo.local.trafficmap.infra.database.trafficMap.data.TrafficMapShapePolyline;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TrafficMapPolylineDao_Impl implements TrafficMapPolylineDao {
    /**
     * Database that every statement and query runs against; deleteAll and insert also take their
     * transactions from it.
     */
    private final RoomDatabase __db;
    /**
     * Created once per DAO and reused for every row of every insert call.
     */
    private final EntityInsertionAdapter<TrafficMapShapePolyline> __insertionAdapterOfTrafficMapShapePolyline;
    /**
     * Single reusable DELETE statement; deleteAll pairs each acquire with a release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Returns an empty list because every field is bound and read directly as an int or a String,
     * so no type converter is needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Only stores the database and sets up the two statement holders; their SQL comes from
     * createQuery and is not executed here.
     */
    public TrafficMapPolylineDao_Impl(@NonNull final RoomDatabase value) {
        this.__db = value;
        this.__insertionAdapterOfTrafficMapShapePolyline = new EntityInsertionAdapter<TrafficMapShapePolyline>(value) {
            @Override
            @NonNull
            public String createQuery() {
                // Eleven columns, in the same order as the bind indices below. With INSERT OR
                // ABORT, a conflicting row raises an exception rather than being replaced or
                // skipped. Through nullif(?, 0), an entity with uniqueId 0 reaches the table with
                // NULL in that column instead of 0.
                return "INSERT OR ABORT INTO `TRAFFIC_MAP_SHAPE_POLYLINE_T` (`uniqueId`,`id`,`path_code`,`area_tag`,`fill`,`stroke`,`stroke_width`,`stroke_linecap`,`stroke_linejoin`,`opacity`,`points`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final TrafficMapShapePolyline entity) {
                // uniqueId and id are bound with no null check. Every later index binds SQL NULL
                // for a null getter value and text otherwise.
                statement.bindLong(1, entity.getUniqueId());
                statement.bindLong(2, entity.getId());
                if (entity.getPathCode() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getPathCode());
                }
                if (entity.getAreaTag() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getAreaTag());
                }
                if (entity.getFill() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getFill());
                }
                if (entity.getStroke() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getStroke());
                }
                if (entity.getStrokeWidth() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getStrokeWidth());
                }
                if (entity.getStrokeLinecap() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getStrokeLinecap());
                }
                if (entity.getStrokeLinejoin() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getStrokeLinejoin());
                }
                if (entity.getOpacity() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getOpacity());
                }
                // All of the polyline's points are held in one text value at index 11; this DAO
                // stores and returns it unparsed.
                if (entity.getPoints() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getPoints());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(value) {
            @Override
            @NonNull
            public String createQuery() {
                // Clears every row. insert never clears the table, so replacing its contents takes
                // deleteAll followed by insert.
                final String _query = "DELETE FROM TRAFFIC_MAP_SHAPE_POLYLINE_T";
                return _query;
            }
        };
    }

    @Override
    public void deleteAll() {
        // Throws if the database is inside a suspending coroutine transaction, before any
        // statement is acquired.
        this.__db.assertNotSuspendingTransaction();
        // Acquired before the transaction begins so the finally block can return it whether the
        // delete succeeds or throws.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Skipped if the delete throws, in which case endTransaction rolls it back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Hands the shared statement back after the transaction ends, so the next deleteAll
            // can reuse it.
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void insert(@NonNull final List<TrafficMapShapePolyline> shapePolyLine) {
        this.__db.assertNotSuspendingTransaction();
        // One transaction covers the whole list: if any entity raises, such as an ABORT conflict,
        // the rows already inserted by this call are rolled back too.
        this.__db.beginTransaction();
        try {
            // The adapter executes its INSERT once per element, in list order. An empty list
            // inserts nothing and still commits.
            this.__insertionAdapterOfTrafficMapShapePolyline.insert(shapePolyLine);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    @NonNull
    public List<TrafficMapShapePolyline> selectShapePolyline(@NonNull final List<Integer> ids) {
        // Builds the IN query from the list size. For ids [3, 7] the text ends in "WHERE id IN
        // (?,?)" and _argCount is 2.
        final StringBuilder _stringBuilder = StringBuilderUtils.startBuilder("SELECT * FROM TRAFFIC_MAP_SHAPE_POLYLINE_T WHERE id IN (");
        final int _inputSize = ids.size();
        // An empty list adds no placeholders, giving "IN ()" with no arguments bound.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        // Pooled query object sized for _argCount arguments; it is returned to the pool through
        // release in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Bound from index 1 in list order. A null id binds SQL NULL, which never matches a row.
        for (Integer _item : ids) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // Same guard as deleteAll, checked before the query runs on the calling thread.
        this.__db.assertNotSuspendingTransaction();
        // false means the cursor is not copied, and null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Every column index is resolved once before the loop, so a missing column throws
            // before any row is read.
            final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPathCode = CursorUtil.getColumnIndexOrThrow(_cursor, "path_code");
            final int _cursorIndexOfAreaTag = CursorUtil.getColumnIndexOrThrow(_cursor, "area_tag");
            final int _cursorIndexOfFill = CursorUtil.getColumnIndexOrThrow(_cursor, "fill");
            final int _cursorIndexOfStroke = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke");
            final int _cursorIndexOfStrokeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_width");
            final int _cursorIndexOfStrokeLinecap = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_linecap");
            final int _cursorIndexOfStrokeLinejoin = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_linejoin");
            final int _cursorIndexOfOpacity = CursorUtil.getColumnIndexOrThrow(_cursor, "opacity");
            final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
            // Presized from the cursor's row count. No matches, including an empty id list, yield
            // an empty list, not null.
            final List<TrafficMapShapePolyline> _result = new ArrayList<TrafficMapShapePolyline>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TrafficMapShapePolyline _item_1;
                final int _tmpUniqueId;
                // The integer columns are read with no isNull check, unlike the text columns
                // below.
                _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpPathCode;
                // Each text column is tested with isNull first, so a SQL NULL becomes a null
                // field.
                if (_cursor.isNull(_cursorIndexOfPathCode)) {
                    _tmpPathCode = null;
                } else {
                    _tmpPathCode = _cursor.getString(_cursorIndexOfPathCode);
                }
                final String _tmpAreaTag;
                if (_cursor.isNull(_cursorIndexOfAreaTag)) {
                    _tmpAreaTag = null;
                } else {
                    _tmpAreaTag = _cursor.getString(_cursorIndexOfAreaTag);
                }
                final String _tmpFill;
                if (_cursor.isNull(_cursorIndexOfFill)) {
                    _tmpFill = null;
                } else {
                    _tmpFill = _cursor.getString(_cursorIndexOfFill);
                }
                final String _tmpStroke;
                if (_cursor.isNull(_cursorIndexOfStroke)) {
                    _tmpStroke = null;
                } else {
                    _tmpStroke = _cursor.getString(_cursorIndexOfStroke);
                }
                final String _tmpStrokeWidth;
                if (_cursor.isNull(_cursorIndexOfStrokeWidth)) {
                    _tmpStrokeWidth = null;
                } else {
                    _tmpStrokeWidth = _cursor.getString(_cursorIndexOfStrokeWidth);
                }
                final String _tmpStrokeLinecap;
                if (_cursor.isNull(_cursorIndexOfStrokeLinecap)) {
                    _tmpStrokeLinecap = null;
                } else {
                    _tmpStrokeLinecap = _cursor.getString(_cursorIndexOfStrokeLinecap);
                }
                final String _tmpStrokeLinejoin;
                if (_cursor.isNull(_cursorIndexOfStrokeLinejoin)) {
                    _tmpStrokeLinejoin = null;
                } else {
                    _tmpStrokeLinejoin = _cursor.getString(_cursorIndexOfStrokeLinejoin);
                }
                final String _tmpOpacity;
                if (_cursor.isNull(_cursorIndexOfOpacity)) {
                    _tmpOpacity = null;
                } else {
                    _tmpOpacity = _cursor.getString(_cursorIndexOfOpacity);
                }
                final String _tmpPoints;
                if (_cursor.isNull(_cursorIndexOfPoints)) {
                    _tmpPoints = null;
                } else {
                    _tmpPoints = _cursor.getString(_cursorIndexOfPoints);
                }
                // Arguments follow the table's column order, the same order the insert binds.
                _item_1 = new TrafficMapShapePolyline(_tmpUniqueId,_tmpId,_tmpPathCode,_tmpAreaTag,_tmpFill,_tmpStroke,_tmpStrokeWidth,_tmpStrokeLinecap,_tmpStrokeLinejoin,_tmpOpacity,_tmpPoints);
                _result.add(_item_1);
            }
            // With no ORDER BY, rows arrive in SQLite's order rather than the order of ids, and a
            // repeated id still yields each row once.
            return _result;
        } finally {
            // The cursor closes before the query object goes back to the shared pool, where it may
            // be rebound by another caller.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    @NonNull
    public List<TrafficMapShapePolyline> selectShapePolylineFromPathCodes(
            @NonNull final List<String> pathCodes) {
        // Same construction as selectShapePolyline, but keyed on path_code with text arguments:
        // pathCodes ["P1", "P2"] give path_code IN (?,?).
        final StringBuilder _stringBuilder = StringBuilderUtils.startBuilder("SELECT * FROM TRAFFIC_MAP_SHAPE_POLYLINE_T WHERE path_code IN (");
        final int _inputSize = pathCodes.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // A null path code binds SQL NULL and so matches no row, even rows whose path_code is
        // NULL.
        for (String _item : pathCodes) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The suspending-transaction guard runs after binding and before the cursor opens.
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPathCode = CursorUtil.getColumnIndexOrThrow(_cursor, "path_code");
            final int _cursorIndexOfAreaTag = CursorUtil.getColumnIndexOrThrow(_cursor, "area_tag");
            final int _cursorIndexOfFill = CursorUtil.getColumnIndexOrThrow(_cursor, "fill");
            final int _cursorIndexOfStroke = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke");
            final int _cursorIndexOfStrokeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_width");
            final int _cursorIndexOfStrokeLinecap = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_linecap");
            final int _cursorIndexOfStrokeLinejoin = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_linejoin");
            final int _cursorIndexOfOpacity = CursorUtil.getColumnIndexOrThrow(_cursor, "opacity");
            final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
            // Mapping here matches selectShapePolyline column for column; a column change must be
            // made in both readers and in the insert bind.
            final List<TrafficMapShapePolyline> _result = new ArrayList<TrafficMapShapePolyline>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TrafficMapShapePolyline _item_1;
                final int _tmpUniqueId;
                _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpPathCode;
                if (_cursor.isNull(_cursorIndexOfPathCode)) {
                    _tmpPathCode = null;
                } else {
                    _tmpPathCode = _cursor.getString(_cursorIndexOfPathCode);
                }
                final String _tmpAreaTag;
                if (_cursor.isNull(_cursorIndexOfAreaTag)) {
                    _tmpAreaTag = null;
                } else {
                    _tmpAreaTag = _cursor.getString(_cursorIndexOfAreaTag);
                }
                final String _tmpFill;
                if (_cursor.isNull(_cursorIndexOfFill)) {
                    _tmpFill = null;
                } else {
                    _tmpFill = _cursor.getString(_cursorIndexOfFill);
                }
                final String _tmpStroke;
                if (_cursor.isNull(_cursorIndexOfStroke)) {
                    _tmpStroke = null;
                } else {
                    _tmpStroke = _cursor.getString(_cursorIndexOfStroke);
                }
                final String _tmpStrokeWidth;
                if (_cursor.isNull(_cursorIndexOfStrokeWidth)) {
                    _tmpStrokeWidth = null;
                } else {
                    _tmpStrokeWidth = _cursor.getString(_cursorIndexOfStrokeWidth);
                }
                final String _tmpStrokeLinecap;
                if (_cursor.isNull(_cursorIndexOfStrokeLinecap)) {
                    _tmpStrokeLinecap = null;
                } else {
                    _tmpStrokeLinecap = _cursor.getString(_cursorIndexOfStrokeLinecap);
                }
                final String _tmpStrokeLinejoin;
                if (_cursor.isNull(_cursorIndexOfStrokeLinejoin)) {
                    _tmpStrokeLinejoin = null;
                } else {
                    _tmpStrokeLinejoin = _cursor.getString(_cursorIndexOfStrokeLinejoin);
                }
                final String _tmpOpacity;
                if (_cursor.isNull(_cursorIndexOfOpacity)) {
                    _tmpOpacity = null;
                } else {
                    _tmpOpacity = _cursor.getString(_cursorIndexOfOpacity);
                }
                final String _tmpPoints;
                if (_cursor.isNull(_cursorIndexOfPoints)) {
                    _tmpPoints = null;
                } else {
                    _tmpPoints = _cursor.getString(_cursorIndexOfPoints);
                }
                _item_1 = new TrafficMapShapePolyline(_tmpUniqueId,_tmpId,_tmpPathCode,_tmpAreaTag,_tmpFill,_tmpStroke,_tmpStrokeWidth,_tmpStrokeLinecap,_tmpStrokeLinejoin,_tmpOpacity,_tmpPoints);
                _result.add(_item_1);
            }
            // An empty list is returned when nothing matches; row order follows SQLite, not
            // pathCodes.
            return _result;
        } finally {
            // The cursor is closed before the pooled statement is released, in the same order as
            // the other reader.
            _cursor.close();
            _statement.release();
        }
    }
}
