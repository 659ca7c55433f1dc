/*
 * Stores and reads line shapes of the traffic map in the SQLite table TRAFFIC_MAP_SHAPE_LINE_T
 * through Room. One RoomDatabase given to the constructor backs every call. The constructor also
 * builds a reusable insert adapter and a shared delete statement, and insert and deleteAll wrap
 * these in their own transactions. Each of the three readers builds an IN query with one
 * placeholder per list element, binds the elements in order, and maps every cursor row into a
 * TrafficMapShapeLine using the same fourteen-column mapping. Two readers block the calling
 * thread, while the area-tag reader runs its query on Room's coroutine executor and returns
 * through a Continuation.
 */
package com.sysazo.local.trafficmap.infra.database.trafficMap;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.sysazo.components.map3.options.access.loader.online.StringBuilderUtils;
import com.sysazo.local.trafficmap.infra.database.trafficMap.data.TrafficMapShapeLine;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class TrafficMapLineDao_Impl implements TrafficMapLineDao {
    /**
     * Database that every statement and query runs against; it also supplies the transactions that
     * deleteAll and insert open and close.
     */
    private final RoomDatabase __db;
    /**
     * Created once per DAO and reused for every row of every insert call.
     */
    private final EntityInsertionAdapter<TrafficMapShapeLine> __insertionAdapterOfTrafficMapShapeLine;
    /**
     * Single reusable DELETE statement; each acquire in deleteAll must be paired with a release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Returns an empty list because every field of this entity is bound and read directly as an
     * int or a String, with no type converter involved.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Only stores the database and prepares the two statement holders; their SQL comes from
     * createQuery and nothing is executed here.
     */
    public TrafficMapLineDao_Impl(@NonNull final RoomDatabase value) {
        this.__db = value;
        this.__insertionAdapterOfTrafficMapShapeLine = new EntityInsertionAdapter<TrafficMapShapeLine>(value) {
            @Override
            @NonNull
            public String createQuery() {
                // Fourteen columns, in the same order as the bind indices below. With INSERT OR
                // ABORT, a constraint conflict fails the statement with an exception instead of
                // replacing or skipping the row. The nullif(?, 0) wrapper means an entity with
                // uniqueId 0 reaches the table with NULL in that column rather than 0.
                return "INSERT OR ABORT INTO `TRAFFIC_MAP_SHAPE_LINE_T` (`uniqueId`,`id`,`path_code`,`area_tag`,`fill`,`stroke`,`stroke_width`,`stroke_linecap`,`stroke_linejoin`,`opacity`,`x1`,`y1`,`x2`,`y2`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final TrafficMapShapeLine entity) {
                // Index 1 feeds the nullif in the query. uniqueId and id are bound with no null
                // check, unlike the text fields that follow.
                statement.bindLong(1, entity.getUniqueId());
                statement.bindLong(2, entity.getId());
                // Every field from index 3 through 14 follows the same rule: a null getter value
                // binds SQL NULL, and anything else binds as text.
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
                // Stroke width and opacity are bound as strings like the colour fields, so their
                // values are stored exactly as the entity holds them.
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
                // The coordinates x1, y1, x2 and y2 take indices 11 to 14 and are stored as text,
                // not numbers; this DAO never parses them.
                if (entity.getX1() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getX1());
                }
                if (entity.getY1() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getY1());
                }
                if (entity.getX2() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getX2());
                }
                if (entity.getY2() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getY2());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(value) {
            @Override
            @NonNull
            public String createQuery() {
                // Removes every row, with no WHERE clause. insert only adds rows, so replacing the
                // table's contents takes deleteAll followed by insert.
                final String _query = "DELETE FROM TRAFFIC_MAP_SHAPE_LINE_T";
                return _query;
            }
        };
    }

    @Override
    public void deleteAll() {
        // Room's guard: it throws if the database is inside a suspending transaction started from
        // a coroutine, before any statement is taken.
        this.__db.assertNotSuspendingTransaction();
        // Acquired before the transaction so the finally block below can hand it back whether the
        // delete succeeds or throws.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Reached only if executeUpdateDelete returns. An exception skips it, and
            // endTransaction then rolls the delete back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Returns the shared statement once the transaction has ended, so the next deleteAll
            // can reuse it instead of compiling a new one.
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void insert(@NonNull final List<TrafficMapShapeLine> shapeLineList) {
        this.__db.assertNotSuspendingTransaction();
        // The whole list goes into one transaction. If any row raises, for example an ABORT
        // conflict on the third of five entities, the first two inserts are rolled back as well.
        this.__db.beginTransaction();
        try {
            // The adapter binds and executes its INSERT once per element, in the list's iteration
            // order. An empty list inserts nothing and the transaction still commits.
            this.__insertionAdapterOfTrafficMapShapeLine.insert(shapeLineList);
            this.__db.setTransactionSuccessful();
        } finally {
            // Commits only if setTransactionSuccessful ran above; otherwise every row from this
            // call is discarded.
            this.__db.endTransaction();
        }
    }

    @Override
    @NonNull
    public List<TrafficMapShapeLine> selectShapeLine(@NonNull final List<Integer> ids) {
        // Builds the IN query from the list size. For ids [5, 9, 5] the text ends in "WHERE id IN
        // (?,?,?)" and _argCount is 3. Duplicates do no harm: IN matches each row once, so each
        // matching row is returned once.
        final StringBuilder _stringBuilder = StringBuilderUtils.startBuilder("SELECT * FROM TRAFFIC_MAP_SHAPE_LINE_T WHERE id IN (");
        final int _inputSize = ids.size();
        // An empty list appends no placeholders, so the query ends in "IN ()" and binds no
        // arguments.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        // Takes a query object from Room's shared pool, sized for _argCount arguments. The finally
        // block returns it through release.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Arguments are numbered from 1 in list order. A null element binds SQL NULL, and since a
        // NULL comparison is unknown in SQL, that argument never matches a row.
        for (Integer _item : ids) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // Same suspending-transaction guard as deleteAll, run before the query touches the
        // database.
        this.__db.assertNotSuspendingTransaction();
        // Runs on the calling thread. false tells DBUtil not to copy the cursor, and null gives no
        // cancellation signal, so rows are read straight from the live cursor.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop. A renamed or missing
            // column therefore fails here with an exception rather than partway through the rows.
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
            final int _cursorIndexOfX1 = CursorUtil.getColumnIndexOrThrow(_cursor, "x1");
            final int _cursorIndexOfY1 = CursorUtil.getColumnIndexOrThrow(_cursor, "y1");
            final int _cursorIndexOfX2 = CursorUtil.getColumnIndexOrThrow(_cursor, "x2");
            final int _cursorIndexOfY2 = CursorUtil.getColumnIndexOrThrow(_cursor, "y2");
            // Presized to the row count the cursor reports. When nothing matches, including for an
            // empty id list, the result is an empty list, not null.
            final List<TrafficMapShapeLine> _result = new ArrayList<TrafficMapShapeLine>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TrafficMapShapeLine _item_1;
                final int _tmpUniqueId;
                // The two integer columns are read with no isNull check, unlike the text columns
                // below.
                _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpPathCode;
                // Each text column is tested with isNull first, so a SQL NULL becomes a null field
                // in the entity.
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
                final String _tmpX1;
                if (_cursor.isNull(_cursorIndexOfX1)) {
                    _tmpX1 = null;
                } else {
                    _tmpX1 = _cursor.getString(_cursorIndexOfX1);
                }
                final String _tmpY1;
                if (_cursor.isNull(_cursorIndexOfY1)) {
                    _tmpY1 = null;
                } else {
                    _tmpY1 = _cursor.getString(_cursorIndexOfY1);
                }
                final String _tmpX2;
                if (_cursor.isNull(_cursorIndexOfX2)) {
                    _tmpX2 = null;
                } else {
                    _tmpX2 = _cursor.getString(_cursorIndexOfX2);
                }
                final String _tmpY2;
                if (_cursor.isNull(_cursorIndexOfY2)) {
                    _tmpY2 = null;
                } else {
                    _tmpY2 = _cursor.getString(_cursorIndexOfY2);
                }
                // Constructor arguments follow the table's column order, which is the same order
                // the insert binds.
                _item_1 = new TrafficMapShapeLine(_tmpUniqueId,_tmpId,_tmpPathCode,_tmpAreaTag,_tmpFill,_tmpStroke,_tmpStrokeWidth,_tmpStrokeLinecap,_tmpStrokeLinejoin,_tmpOpacity,_tmpX1,_tmpY1,_tmpX2,_tmpY2);
                _result.add(_item_1);
            }
            // No ORDER BY is given, so the list comes back in whatever order SQLite returns, which
            // need not match the order of ids.
            return _result;
        } finally {
            // The cursor is closed before the statement is released, because release returns the
            // query object to the shared pool, where another caller may rebind it.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Suspending reader keyed on area_tag. The query is built and bound on the calling thread and
     * then run on Room's coroutine executor. The returned Object is either the list or Kotlin's
     * coroutine suspension marker.
     */
    @Override
    @Nullable
    public Object selectShapeLineFromAreaCode(@NonNull final List<String> areaCodes,
            @NonNull final Continuation<? super List<TrafficMapShapeLine>> $completion) {
        // Same IN construction as selectShapeLine, but with text arguments: areaCodes ["A", "B"]
        // give area_tag IN (?,?) and two bound strings.
        final StringBuilder _stringBuilder = StringBuilderUtils.startBuilder("SELECT * FROM TRAFFIC_MAP_SHAPE_LINE_T WHERE area_tag IN (");
        final int _inputSize = areaCodes.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : areaCodes) {
            // A null area code binds SQL NULL, so it matches no row, including rows whose area_tag
            // is itself NULL.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Passed to CoroutinesRoom.execute, which cancels it if the calling coroutine is
        // cancelled.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false means the callable runs without a surrounding transaction. $completion receives
        // the list once the callable returns.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TrafficMapShapeLine>>() {
            @Override
            @NonNull
            public List<TrafficMapShapeLine> call() {
                // Runs inside the callable, off the calling thread, using the same non-copying
                // query as the blocking readers.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
                    final int _cursorIndexOfX1 = CursorUtil.getColumnIndexOrThrow(_cursor, "x1");
                    final int _cursorIndexOfY1 = CursorUtil.getColumnIndexOrThrow(_cursor, "y1");
                    final int _cursorIndexOfX2 = CursorUtil.getColumnIndexOrThrow(_cursor, "x2");
                    final int _cursorIndexOfY2 = CursorUtil.getColumnIndexOrThrow(_cursor, "y2");
                    // This row mapping matches selectShapeLine column for column. A change to the
                    // table's columns has to be made in all three readers and in the insert bind.
                    final List<TrafficMapShapeLine> _result = new ArrayList<TrafficMapShapeLine>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TrafficMapShapeLine _item_1;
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
                        final String _tmpX1;
                        if (_cursor.isNull(_cursorIndexOfX1)) {
                            _tmpX1 = null;
                        } else {
                            _tmpX1 = _cursor.getString(_cursorIndexOfX1);
                        }
                        final String _tmpY1;
                        if (_cursor.isNull(_cursorIndexOfY1)) {
                            _tmpY1 = null;
                        } else {
                            _tmpY1 = _cursor.getString(_cursorIndexOfY1);
                        }
                        final String _tmpX2;
                        if (_cursor.isNull(_cursorIndexOfX2)) {
                            _tmpX2 = null;
                        } else {
                            _tmpX2 = _cursor.getString(_cursorIndexOfX2);
                        }
                        final String _tmpY2;
                        if (_cursor.isNull(_cursorIndexOfY2)) {
                            _tmpY2 = null;
                        } else {
                            _tmpY2 = _cursor.getString(_cursorIndexOfY2);
                        }
                        _item_1 = new TrafficMapShapeLine(_tmpUniqueId,_tmpId,_tmpPathCode,_tmpAreaTag,_tmpFill,_tmpStroke,_tmpStrokeWidth,_tmpStrokeLinecap,_tmpStrokeLinejoin,_tmpOpacity,_tmpX1,_tmpY1,_tmpX2,_tmpY2);
                        _result.add(_item_1);
                    }
                    // As in the blocking readers, no ORDER BY is given, and an area code passed
                    // twice still yields each matching row once.
                    return _result;
                } finally {
                    // The pooled statement is released inside the callable, after its cursor
                    // closes, since the callable is the last code that reads it.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    @NonNull
    public List<TrafficMapShapeLine> selectShapeLineFromPathCodes(
            @NonNull final List<String> pathCodes) {
        // Blocking reader keyed on path_code, built like the area-tag query but run on the calling
        // thread. pathCodes ["P1"] yields path_code IN (?) with one text argument.
        final StringBuilder _stringBuilder = StringBuilderUtils.startBuilder("SELECT * FROM TRAFFIC_MAP_SHAPE_LINE_T WHERE path_code IN (");
        final int _inputSize = pathCodes.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Null path codes bind SQL NULL and match nothing.
        for (String _item : pathCodes) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.__db.assertNotSuspendingTransaction();
        // Same synchronous, non-copying query path as selectShapeLine, run after the
        // suspending-transaction guard just above.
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
            final int _cursorIndexOfX1 = CursorUtil.getColumnIndexOrThrow(_cursor, "x1");
            final int _cursorIndexOfY1 = CursorUtil.getColumnIndexOrThrow(_cursor, "y1");
            final int _cursorIndexOfX2 = CursorUtil.getColumnIndexOrThrow(_cursor, "x2");
            final int _cursorIndexOfY2 = CursorUtil.getColumnIndexOrThrow(_cursor, "y2");
            // An empty pathCodes list or no matching rows gives an empty list, never null.
            final List<TrafficMapShapeLine> _result = new ArrayList<TrafficMapShapeLine>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TrafficMapShapeLine _item_1;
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
                final String _tmpX1;
                if (_cursor.isNull(_cursorIndexOfX1)) {
                    _tmpX1 = null;
                } else {
                    _tmpX1 = _cursor.getString(_cursorIndexOfX1);
                }
                final String _tmpY1;
                if (_cursor.isNull(_cursorIndexOfY1)) {
                    _tmpY1 = null;
                } else {
                    _tmpY1 = _cursor.getString(_cursorIndexOfY1);
                }
                final String _tmpX2;
                if (_cursor.isNull(_cursorIndexOfX2)) {
                    _tmpX2 = null;
                } else {
                    _tmpX2 = _cursor.getString(_cursorIndexOfX2);
                }
                final String _tmpY2;
                if (_cursor.isNull(_cursorIndexOfY2)) {
                    _tmpY2 = null;
                } else {
                    _tmpY2 = _cursor.getString(_cursorIndexOfY2);
                }
                // Arguments follow the insert's column order; a new column has to be added here,
                // in the other two readers, and in the bind.
                _item_1 = new TrafficMapShapeLine(_tmpUniqueId,_tmpId,_tmpPathCode,_tmpAreaTag,_tmpFill,_tmpStroke,_tmpStrokeWidth,_tmpStrokeLinecap,_tmpStrokeLinejoin,_tmpOpacity,_tmpX1,_tmpY1,_tmpX2,_tmpY2);
                _result.add(_item_1);
            }
            // Rows come back in SQLite's order, one entry per matching row, even if a path code
            // was passed twice.
            return _result;
        } finally {
            // The cursor is closed before the pooled statement is released, in the same order as
            // the other readers.
            _cursor.close();
            _statement.release();
        }
    }
}
