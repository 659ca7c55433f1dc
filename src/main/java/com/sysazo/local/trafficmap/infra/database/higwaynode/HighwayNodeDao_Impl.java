/*
 * Stores and reads highway node rows in the HIGHWAY_NODE_T table of a Room database, with each
 * operation exposed as a Kotlin suspend call that takes a Continuation and hands its body to
 * CoroutinesRoom.execute. The three writes are a single insert, a list insert and a delete of
 * every row. Each runs with the in-transaction flag set and also opens its own explicit
 * transaction, so a failure part way rolls the write back. The three reads share one row-mapping
 * pattern: resolve every column index by name, then turn each cursor row into a HighwayNode,
 * mapping SQL NULL to Java null and 0/1 integers to booleans. The insert adapter and the delete
 * statement are built once in the constructor and reused by every call. Each read acquires a
 * pooled query object and releases it together with its cursor in a finally block.
 */
package com.sysazo.local.trafficmap.infra.database.higwaynode;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.sysazo.local.trafficmap.infra.database.higwaynode.entity.HighwayNode;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements HighwayNodeDao over one RoomDatabase. Every public instance method returns Object
 * because it is a suspend function seen from Java, so the value is either the real result or the
 * coroutine suspension marker.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HighwayNodeDao_Impl implements HighwayNodeDao {
    // The database every call runs against, and the owner of every transaction begun and ended
    // below.
    private final RoomDatabase db;

    // Built once and shared by insert and insertList, so the 19-column SQL and its binding order
    // live in one place.
    private final EntityInsertionAdapter<HighwayNode> insertionAdapterOfHighwayNode;

    // One reusable DELETE statement; each deleteAll call must acquire it and release it
    // afterwards, or the next call cannot reuse it.
    private final SharedSQLiteStatement preparedStmtOfDeleteAll;

    // Only wires up the insert adapter and the delete statement against the given database; no SQL
    // is executed here.
    public HighwayNodeDao_Impl(final RoomDatabase database) {
        this.db = database;
        this.insertionAdapterOfHighwayNode = new EntityInsertionAdapter<HighwayNode>(database) {
            @Override
            public String createQuery() {
                // The column order here fixes the parameter numbers used in bind: node_path is 1,
                // ic_id is 2, and so on up to ic_out_y2 at 19. Adding or moving a column means
                // renumbering every bind call after it. OR REPLACE makes an insert that clashes
                // with an existing unique key delete the old row and write the new one instead of
                // failing.
                return "INSERT OR REPLACE INTO `HIGHWAY_NODE_T` (`node_path`,`ic_id`,`direction`,`area`,`ic_name`,`is_ic_in`,`ic_in_path`,`ic_in_road_angle`,`ic_in_x1`,`ic_in_y1`,`ic_in_x2`,`ic_in_y2`,`is_ic_out`,`ic_out_path`,`ic_out_road_angle`,`ic_out_x1`,`ic_out_y1`,`ic_out_x2`,`ic_out_y2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Called once per entity before the statement executes. Parameter numbers are 1-based
            // and must match the column list above. Each nullable String or Integer getter is
            // checked first, because a null has to go in through bindNull rather than bindString
            // or bindLong.
            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final HighwayNode entity) {
                // node_path and ic_id take parameters 1 and 2, following the null-or-string
                // pattern used for every text column.
                if (entity.getNodePath() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getNodePath());
                }
                if (entity.getIcId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getIcId());
                }
                // Direction is bound with no null check, unlike the fields around it, and the
                // readers below likewise take it as a plain int.
                statement.bindLong(3, entity.getDirection());
                if (entity.getArea() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getArea());
                }
                if (entity.getIcName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getIcName());
                }
                // Booleans are stored as integers, true as 1 and false as 0, and the readers turn
                // any nonzero value back into true.
                final int _tmp = entity.isIcIn() ? 1 : 0;
                statement.bindLong(6, _tmp);
                // The path code is a nullable string at parameter 7, bound the same way as the
                // name columns.
                if (entity.getIcInPathCode() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getIcInPathCode());
                }
                // Road angles are nullable Integers; a non-null value is widened to long for
                // bindLong, so an angle of 90 is stored as the integer 90, not as text.
                if (entity.getIcInRoadAngle() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, entity.getIcInRoadAngle());
                }
                // The four in-side coordinates, parameters 9 to 12, are kept as text and are
                // written and read back as strings without any parsing.
                if (entity.getIcInX1() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getIcInX1());
                }
                if (entity.getIcInY1() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getIcInY1());
                }
                if (entity.getIcInX2() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getIcInX2());
                }
                if (entity.getIcInY2() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getIcInY2());
                }
                // Same 0/1 encoding as the in-side flag, here at parameter 13, starting the
                // out-side block that mirrors parameters 6 to 12.
                final int _tmp_1 = entity.isIcOut() ? 1 : 0;
                statement.bindLong(13, _tmp_1);
                if (entity.getIcOutPathCode() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getIcOutPathCode());
                }
                // Same nullable angle handling as parameter 8, here at 15.
                if (entity.getIcOutRoadAngle() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, entity.getIcOutRoadAngle());
                }
                if (entity.getIcOutX1() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getIcOutX1());
                }
                if (entity.getIcOutY1() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getIcOutY1());
                }
                if (entity.getIcOutX2() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getIcOutX2());
                }
                if (entity.getIcOutY2() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getIcOutY2());
                }
            }
        };
        // A DELETE with no WHERE clause, so it clears every row of the table.
        this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM HIGHWAY_NODE_T";
                return _query;
            }
        };
    }

    // Writes one node. The true flag has CoroutinesRoom run the body as a write on Room's
    // transaction path. The body still opens its own transaction, so the row is committed only
    // once setTransactionSuccessful has been reached.
    @Override
    public Object insert(final HighwayNode entity, final Continuation<? super Unit> continuation) {
        // CoroutinesRoom.execute suspends the caller and delivers the callable's result through
        // the continuation.
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    insertionAdapterOfHighwayNode.insert(entity);
                    // If the insert throws, this line is skipped and endTransaction in the finally
                    // rolls the write back; without the finally the transaction would stay open
                    // after a failure.
                    db.setTransactionSuccessful();
                    // Unit.INSTANCE is the Kotlin result for a suspend call that returns nothing.
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    // Writes every node of the list inside one transaction. The adapter binds and executes its
    // statement once per element, and an exception on any element rolls back the earlier rows of
    // the same call. An empty list commits an empty transaction and changes nothing. An element
    // that clashes on a unique key with an earlier one replaces it under OR REPLACE, so the later
    // element wins.
    @Override
    public Object insertList(final List<HighwayNode> entityList, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    insertionAdapterOfHighwayNode.insert(entityList);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    // Removes all nodes inside one transaction.
    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the transaction begins and released only after endTransaction in
                // the finally, so the statement goes back to the shared slot even when the delete
                // throws.
                final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
                db.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of rows removed, which is discarded
                    // here; running it on an already empty table is not an error.
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, continuation);
    }

    // Reads every row of the table into a new list; an empty table gives an empty list, never
    // null. The false flag runs the read outside a transaction.
    @Override
    public Object selectAllNode(final Continuation<? super List<HighwayNode>> continuation) {
        // SELECT * returns every column, and the name lookups below are what tie each column to
        // its field.
        final String _sql = "SELECT * FROM HIGHWAY_NODE_T";
        // A pooled query object with zero arguments. It is released in the finally once the cursor
        // is done, so it must not be used after this read finishes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Passed to CoroutinesRoom.execute together with the read, which can cancel it when the
        // coroutine is cancelled.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<HighwayNode>>() {
            @Override
            public List<HighwayNode> call() throws Exception {
                // The false argument asks DBUtil not to copy the cursor first, so rows are read
                // straight from the database cursor.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Indexes are looked up by name once before the loop instead of being assumed
                    // from SELECT *, so the mapping does not depend on column order. A column
                    // missing from the table makes getColumnIndexOrThrow throw before any row is
                    // read.
                    final int _cursorIndexOfNodePath = CursorUtil.getColumnIndexOrThrow(_cursor, "node_path");
                    final int _cursorIndexOfIcId = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_id");
                    final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
                    final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
                    final int _cursorIndexOfIcName = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_name");
                    final int _cursorIndexOfIsIcIn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ic_in");
                    final int _cursorIndexOfIcInPathCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_in_path");
                    final int _cursorIndexOfIcInRoadAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_in_road_angle");
                    final int _cursorIndexOfIcInX1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_in_x1");
                    final int _cursorIndexOfIcInY1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_in_y1");
                    final int _cursorIndexOfIcInX2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_in_x2");
                    final int _cursorIndexOfIcInY2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_in_y2");
                    final int _cursorIndexOfIsIcOut = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ic_out");
                    final int _cursorIndexOfIcOutPathCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_out_path");
                    final int _cursorIndexOfIcOutRoadAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_out_road_angle");
                    final int _cursorIndexOfIcOutX1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_out_x1");
                    final int _cursorIndexOfIcOutY1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_out_y1");
                    final int _cursorIndexOfIcOutX2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_out_x2");
                    final int _cursorIndexOfIcOutY2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_out_y2");
                    // Sized from getCount so the list does not grow while it fills; with zero rows
                    // the loop never runs and the empty list is returned.
                    final List<HighwayNode> _result = new ArrayList<HighwayNode>(_cursor.getCount());
                    // The cursor starts before the first row, so the first moveToNext lands on row
                    // one and the loop stops after the last row.
                    while (_cursor.moveToNext()) {
                        final HighwayNode _item;
                        final String _tmpNodePath;
                        // Each nullable column is tested with isNull first, so SQL NULL becomes
                        // Java null rather than whatever getString would give for it.
                        if (_cursor.isNull(_cursorIndexOfNodePath)) {
                            _tmpNodePath = null;
                        } else {
                            _tmpNodePath = _cursor.getString(_cursorIndexOfNodePath);
                        }
                        final String _tmpIcId;
                        if (_cursor.isNull(_cursorIndexOfIcId)) {
                            _tmpIcId = null;
                        } else {
                            _tmpIcId = _cursor.getString(_cursorIndexOfIcId);
                        }
                        final int _tmpDirection;
                        // Read as an int with no isNull check, matching how the insert binds it.
                        _tmpDirection = _cursor.getInt(_cursorIndexOfDirection);
                        final String _tmpArea;
                        if (_cursor.isNull(_cursorIndexOfArea)) {
                            _tmpArea = null;
                        } else {
                            _tmpArea = _cursor.getString(_cursorIndexOfArea);
                        }
                        final String _tmpIcName;
                        if (_cursor.isNull(_cursorIndexOfIcName)) {
                            _tmpIcName = null;
                        } else {
                            _tmpIcName = _cursor.getString(_cursorIndexOfIcName);
                        }
                        final boolean _tmpIsIcIn;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsIcIn);
                        // Any nonzero value counts as true; for example, 1 gives true and 0 gives
                        // false.
                        _tmpIsIcIn = _tmp != 0;
                        final String _tmpIcInPathCode;
                        if (_cursor.isNull(_cursorIndexOfIcInPathCode)) {
                            _tmpIcInPathCode = null;
                        } else {
                            _tmpIcInPathCode = _cursor.getString(_cursorIndexOfIcInPathCode);
                        }
                        // A boxed Integer, so a NULL angle stays null instead of turning into 0; a
                        // stored 45 comes back as Integer 45.
                        final Integer _tmpIcInRoadAngle;
                        if (_cursor.isNull(_cursorIndexOfIcInRoadAngle)) {
                            _tmpIcInRoadAngle = null;
                        } else {
                            _tmpIcInRoadAngle = _cursor.getInt(_cursorIndexOfIcInRoadAngle);
                        }
                        final String _tmpIcInX1;
                        if (_cursor.isNull(_cursorIndexOfIcInX1)) {
                            _tmpIcInX1 = null;
                        } else {
                            _tmpIcInX1 = _cursor.getString(_cursorIndexOfIcInX1);
                        }
                        final String _tmpIcInY1;
                        if (_cursor.isNull(_cursorIndexOfIcInY1)) {
                            _tmpIcInY1 = null;
                        } else {
                            _tmpIcInY1 = _cursor.getString(_cursorIndexOfIcInY1);
                        }
                        final String _tmpIcInX2;
                        if (_cursor.isNull(_cursorIndexOfIcInX2)) {
                            _tmpIcInX2 = null;
                        } else {
                            _tmpIcInX2 = _cursor.getString(_cursorIndexOfIcInX2);
                        }
                        final String _tmpIcInY2;
                        if (_cursor.isNull(_cursorIndexOfIcInY2)) {
                            _tmpIcInY2 = null;
                        } else {
                            _tmpIcInY2 = _cursor.getString(_cursorIndexOfIcInY2);
                        }
                        final boolean _tmpIsIcOut;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsIcOut);
                        _tmpIsIcOut = _tmp_1 != 0;
                        final String _tmpIcOutPathCode;
                        if (_cursor.isNull(_cursorIndexOfIcOutPathCode)) {
                            _tmpIcOutPathCode = null;
                        } else {
                            _tmpIcOutPathCode = _cursor.getString(_cursorIndexOfIcOutPathCode);
                        }
                        final Integer _tmpIcOutRoadAngle;
                        if (_cursor.isNull(_cursorIndexOfIcOutRoadAngle)) {
                            _tmpIcOutRoadAngle = null;
                        } else {
                            _tmpIcOutRoadAngle = _cursor.getInt(_cursorIndexOfIcOutRoadAngle);
                        }
                        final String _tmpIcOutX1;
                        if (_cursor.isNull(_cursorIndexOfIcOutX1)) {
                            _tmpIcOutX1 = null;
                        } else {
                            _tmpIcOutX1 = _cursor.getString(_cursorIndexOfIcOutX1);
                        }
                        final String _tmpIcOutY1;
                        if (_cursor.isNull(_cursorIndexOfIcOutY1)) {
                            _tmpIcOutY1 = null;
                        } else {
                            _tmpIcOutY1 = _cursor.getString(_cursorIndexOfIcOutY1);
                        }
                        final String _tmpIcOutX2;
                        if (_cursor.isNull(_cursorIndexOfIcOutX2)) {
                            _tmpIcOutX2 = null;
                        } else {
                            _tmpIcOutX2 = _cursor.getString(_cursorIndexOfIcOutX2);
                        }
                        final String _tmpIcOutY2;
                        if (_cursor.isNull(_cursorIndexOfIcOutY2)) {
                            _tmpIcOutY2 = null;
                        } else {
                            _tmpIcOutY2 = _cursor.getString(_cursorIndexOfIcOutY2);
                        }
                        // The constructor arguments follow the same 19-field order as the insert's
                        // column list. Swapping two String arguments would still compile and would
                        // silently mix up the fields.
                        _item = new HighwayNode(_tmpNodePath, _tmpIcId, _tmpDirection, _tmpArea, _tmpIcName, _tmpIsIcIn, _tmpIcInPathCode, _tmpIcInRoadAngle, _tmpIcInX1, _tmpIcInY1, _tmpIcInX2, _tmpIcInY2, _tmpIsIcOut, _tmpIcOutPathCode, _tmpIcOutRoadAngle, _tmpIcOutX1, _tmpIcOutY1, _tmpIcOutX2, _tmpIcOutY2);
                        _result.add(_item);
                    }
                    // A fresh ArrayList that belongs to the caller; nothing here keeps a reference
                    // to it.
                    return _result;
                } finally {
                    // The cursor is closed and the query object returned to the pool whether the
                    // mapping finished or threw.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    // Uses the same row mapping as selectAllNode, filtered to rows whose area equals the argument
    // exactly.
    @Override
    public Object selectNodeByArea(final String area,
            final Continuation<? super List<HighwayNode>> continuation) {
        // The trailing space is part of the SQL text and has no effect on the result.
        final String _sql = "SELECT * FROM HIGHWAY_NODE_T WHERE area = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null area binds NULL. Since area = NULL is never true in SQL, the result is then an
        // empty list rather than the rows that have no area.
        if (area == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, area);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<HighwayNode>>() {
            @Override
            public List<HighwayNode> call() throws Exception {
                // Queries with the argument already bound above, so the callable itself only reads
                // and maps.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfNodePath = CursorUtil.getColumnIndexOrThrow(_cursor, "node_path");
                    final int _cursorIndexOfIcId = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_id");
                    final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
                    final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
                    final int _cursorIndexOfIcName = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_name");
                    final int _cursorIndexOfIsIcIn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ic_in");
                    final int _cursorIndexOfIcInPathCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_in_path");
                    final int _cursorIndexOfIcInRoadAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_in_road_angle");
                    final int _cursorIndexOfIcInX1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_in_x1");
                    final int _cursorIndexOfIcInY1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_in_y1");
                    final int _cursorIndexOfIcInX2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_in_x2");
                    final int _cursorIndexOfIcInY2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_in_y2");
                    final int _cursorIndexOfIsIcOut = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ic_out");
                    final int _cursorIndexOfIcOutPathCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_out_path");
                    final int _cursorIndexOfIcOutRoadAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_out_road_angle");
                    final int _cursorIndexOfIcOutX1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_out_x1");
                    final int _cursorIndexOfIcOutY1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_out_y1");
                    final int _cursorIndexOfIcOutX2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_out_x2");
                    final int _cursorIndexOfIcOutY2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_out_y2");
                    final List<HighwayNode> _result = new ArrayList<HighwayNode>(_cursor.getCount());
                    // Two rows with area A, for example, give a list of two nodes, in whatever
                    // order SQLite returns them, since the query has no ORDER BY.
                    while (_cursor.moveToNext()) {
                        final HighwayNode _item;
                        final String _tmpNodePath;
                        if (_cursor.isNull(_cursorIndexOfNodePath)) {
                            _tmpNodePath = null;
                        } else {
                            _tmpNodePath = _cursor.getString(_cursorIndexOfNodePath);
                        }
                        final String _tmpIcId;
                        if (_cursor.isNull(_cursorIndexOfIcId)) {
                            _tmpIcId = null;
                        } else {
                            _tmpIcId = _cursor.getString(_cursorIndexOfIcId);
                        }
                        final int _tmpDirection;
                        _tmpDirection = _cursor.getInt(_cursorIndexOfDirection);
                        final String _tmpArea;
                        if (_cursor.isNull(_cursorIndexOfArea)) {
                            _tmpArea = null;
                        } else {
                            _tmpArea = _cursor.getString(_cursorIndexOfArea);
                        }
                        final String _tmpIcName;
                        if (_cursor.isNull(_cursorIndexOfIcName)) {
                            _tmpIcName = null;
                        } else {
                            _tmpIcName = _cursor.getString(_cursorIndexOfIcName);
                        }
                        final boolean _tmpIsIcIn;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsIcIn);
                        _tmpIsIcIn = _tmp != 0;
                        final String _tmpIcInPathCode;
                        if (_cursor.isNull(_cursorIndexOfIcInPathCode)) {
                            _tmpIcInPathCode = null;
                        } else {
                            _tmpIcInPathCode = _cursor.getString(_cursorIndexOfIcInPathCode);
                        }
                        final Integer _tmpIcInRoadAngle;
                        if (_cursor.isNull(_cursorIndexOfIcInRoadAngle)) {
                            _tmpIcInRoadAngle = null;
                        } else {
                            _tmpIcInRoadAngle = _cursor.getInt(_cursorIndexOfIcInRoadAngle);
                        }
                        final String _tmpIcInX1;
                        if (_cursor.isNull(_cursorIndexOfIcInX1)) {
                            _tmpIcInX1 = null;
                        } else {
                            _tmpIcInX1 = _cursor.getString(_cursorIndexOfIcInX1);
                        }
                        final String _tmpIcInY1;
                        if (_cursor.isNull(_cursorIndexOfIcInY1)) {
                            _tmpIcInY1 = null;
                        } else {
                            _tmpIcInY1 = _cursor.getString(_cursorIndexOfIcInY1);
                        }
                        final String _tmpIcInX2;
                        if (_cursor.isNull(_cursorIndexOfIcInX2)) {
                            _tmpIcInX2 = null;
                        } else {
                            _tmpIcInX2 = _cursor.getString(_cursorIndexOfIcInX2);
                        }
                        final String _tmpIcInY2;
                        if (_cursor.isNull(_cursorIndexOfIcInY2)) {
                            _tmpIcInY2 = null;
                        } else {
                            _tmpIcInY2 = _cursor.getString(_cursorIndexOfIcInY2);
                        }
                        final boolean _tmpIsIcOut;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsIcOut);
                        _tmpIsIcOut = _tmp_1 != 0;
                        final String _tmpIcOutPathCode;
                        if (_cursor.isNull(_cursorIndexOfIcOutPathCode)) {
                            _tmpIcOutPathCode = null;
                        } else {
                            _tmpIcOutPathCode = _cursor.getString(_cursorIndexOfIcOutPathCode);
                        }
                        final Integer _tmpIcOutRoadAngle;
                        if (_cursor.isNull(_cursorIndexOfIcOutRoadAngle)) {
                            _tmpIcOutRoadAngle = null;
                        } else {
                            _tmpIcOutRoadAngle = _cursor.getInt(_cursorIndexOfIcOutRoadAngle);
                        }
                        final String _tmpIcOutX1;
                        if (_cursor.isNull(_cursorIndexOfIcOutX1)) {
                            _tmpIcOutX1 = null;
                        } else {
                            _tmpIcOutX1 = _cursor.getString(_cursorIndexOfIcOutX1);
                        }
                        final String _tmpIcOutY1;
                        if (_cursor.isNull(_cursorIndexOfIcOutY1)) {
                            _tmpIcOutY1 = null;
                        } else {
                            _tmpIcOutY1 = _cursor.getString(_cursorIndexOfIcOutY1);
                        }
                        final String _tmpIcOutX2;
                        if (_cursor.isNull(_cursorIndexOfIcOutX2)) {
                            _tmpIcOutX2 = null;
                        } else {
                            _tmpIcOutX2 = _cursor.getString(_cursorIndexOfIcOutX2);
                        }
                        final String _tmpIcOutY2;
                        if (_cursor.isNull(_cursorIndexOfIcOutY2)) {
                            _tmpIcOutY2 = null;
                        } else {
                            _tmpIcOutY2 = _cursor.getString(_cursorIndexOfIcOutY2);
                        }
                        _item = new HighwayNode(_tmpNodePath, _tmpIcId, _tmpDirection, _tmpArea, _tmpIcName, _tmpIsIcIn, _tmpIcInPathCode, _tmpIcInRoadAngle, _tmpIcInX1, _tmpIcInY1, _tmpIcInX2, _tmpIcInY2, _tmpIsIcOut, _tmpIcOutPathCode, _tmpIcOutRoadAngle, _tmpIcOutX1, _tmpIcOutY1, _tmpIcOutX2, _tmpIcOutY2);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Once released, the pooled object may serve another query, so it is not
                    // touched again after this point.
                    _statement.release();
                }
            }
        }, continuation);
    }

    // Returns every row whose ic_id equals the argument as a list, not a single node, so several
    // rows sharing one ic_id all come back.
    @Override
    public Object selectNodeByIcId(final String icId,
            final Continuation<? super List<HighwayNode>> continuation) {
        final String _sql = "SELECT * FROM HIGHWAY_NODE_T WHERE ic_id = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Null handling matches selectNodeByArea: binding NULL makes ic_id = ? match no row.
        if (icId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, icId);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<HighwayNode>>() {
            @Override
            public List<HighwayNode> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfNodePath = CursorUtil.getColumnIndexOrThrow(_cursor, "node_path");
                    final int _cursorIndexOfIcId = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_id");
                    final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
                    final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
                    final int _cursorIndexOfIcName = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_name");
                    final int _cursorIndexOfIsIcIn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ic_in");
                    final int _cursorIndexOfIcInPathCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_in_path");
                    final int _cursorIndexOfIcInRoadAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_in_road_angle");
                    final int _cursorIndexOfIcInX1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_in_x1");
                    final int _cursorIndexOfIcInY1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_in_y1");
                    final int _cursorIndexOfIcInX2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_in_x2");
                    final int _cursorIndexOfIcInY2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_in_y2");
                    final int _cursorIndexOfIsIcOut = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ic_out");
                    final int _cursorIndexOfIcOutPathCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_out_path");
                    final int _cursorIndexOfIcOutRoadAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_out_road_angle");
                    final int _cursorIndexOfIcOutX1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_out_x1");
                    final int _cursorIndexOfIcOutY1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_out_y1");
                    final int _cursorIndexOfIcOutX2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_out_x2");
                    final int _cursorIndexOfIcOutY2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ic_out_y2");
                    // Empty when no row matches; the caller gets an empty list, not null.
                    final List<HighwayNode> _result = new ArrayList<HighwayNode>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final HighwayNode _item;
                        final String _tmpNodePath;
                        if (_cursor.isNull(_cursorIndexOfNodePath)) {
                            _tmpNodePath = null;
                        } else {
                            _tmpNodePath = _cursor.getString(_cursorIndexOfNodePath);
                        }
                        final String _tmpIcId;
                        if (_cursor.isNull(_cursorIndexOfIcId)) {
                            _tmpIcId = null;
                        } else {
                            _tmpIcId = _cursor.getString(_cursorIndexOfIcId);
                        }
                        final int _tmpDirection;
                        _tmpDirection = _cursor.getInt(_cursorIndexOfDirection);
                        final String _tmpArea;
                        if (_cursor.isNull(_cursorIndexOfArea)) {
                            _tmpArea = null;
                        } else {
                            _tmpArea = _cursor.getString(_cursorIndexOfArea);
                        }
                        final String _tmpIcName;
                        if (_cursor.isNull(_cursorIndexOfIcName)) {
                            _tmpIcName = null;
                        } else {
                            _tmpIcName = _cursor.getString(_cursorIndexOfIcName);
                        }
                        final boolean _tmpIsIcIn;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsIcIn);
                        _tmpIsIcIn = _tmp != 0;
                        final String _tmpIcInPathCode;
                        if (_cursor.isNull(_cursorIndexOfIcInPathCode)) {
                            _tmpIcInPathCode = null;
                        } else {
                            _tmpIcInPathCode = _cursor.getString(_cursorIndexOfIcInPathCode);
                        }
                        final Integer _tmpIcInRoadAngle;
                        if (_cursor.isNull(_cursorIndexOfIcInRoadAngle)) {
                            _tmpIcInRoadAngle = null;
                        } else {
                            _tmpIcInRoadAngle = _cursor.getInt(_cursorIndexOfIcInRoadAngle);
                        }
                        final String _tmpIcInX1;
                        if (_cursor.isNull(_cursorIndexOfIcInX1)) {
                            _tmpIcInX1 = null;
                        } else {
                            _tmpIcInX1 = _cursor.getString(_cursorIndexOfIcInX1);
                        }
                        final String _tmpIcInY1;
                        if (_cursor.isNull(_cursorIndexOfIcInY1)) {
                            _tmpIcInY1 = null;
                        } else {
                            _tmpIcInY1 = _cursor.getString(_cursorIndexOfIcInY1);
                        }
                        final String _tmpIcInX2;
                        if (_cursor.isNull(_cursorIndexOfIcInX2)) {
                            _tmpIcInX2 = null;
                        } else {
                            _tmpIcInX2 = _cursor.getString(_cursorIndexOfIcInX2);
                        }
                        final String _tmpIcInY2;
                        if (_cursor.isNull(_cursorIndexOfIcInY2)) {
                            _tmpIcInY2 = null;
                        } else {
                            _tmpIcInY2 = _cursor.getString(_cursorIndexOfIcInY2);
                        }
                        final boolean _tmpIsIcOut;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsIcOut);
                        _tmpIsIcOut = _tmp_1 != 0;
                        final String _tmpIcOutPathCode;
                        if (_cursor.isNull(_cursorIndexOfIcOutPathCode)) {
                            _tmpIcOutPathCode = null;
                        } else {
                            _tmpIcOutPathCode = _cursor.getString(_cursorIndexOfIcOutPathCode);
                        }
                        final Integer _tmpIcOutRoadAngle;
                        if (_cursor.isNull(_cursorIndexOfIcOutRoadAngle)) {
                            _tmpIcOutRoadAngle = null;
                        } else {
                            _tmpIcOutRoadAngle = _cursor.getInt(_cursorIndexOfIcOutRoadAngle);
                        }
                        final String _tmpIcOutX1;
                        if (_cursor.isNull(_cursorIndexOfIcOutX1)) {
                            _tmpIcOutX1 = null;
                        } else {
                            _tmpIcOutX1 = _cursor.getString(_cursorIndexOfIcOutX1);
                        }
                        final String _tmpIcOutY1;
                        if (_cursor.isNull(_cursorIndexOfIcOutY1)) {
                            _tmpIcOutY1 = null;
                        } else {
                            _tmpIcOutY1 = _cursor.getString(_cursorIndexOfIcOutY1);
                        }
                        final String _tmpIcOutX2;
                        if (_cursor.isNull(_cursorIndexOfIcOutX2)) {
                            _tmpIcOutX2 = null;
                        } else {
                            _tmpIcOutX2 = _cursor.getString(_cursorIndexOfIcOutX2);
                        }
                        final String _tmpIcOutY2;
                        if (_cursor.isNull(_cursorIndexOfIcOutY2)) {
                            _tmpIcOutY2 = null;
                        } else {
                            _tmpIcOutY2 = _cursor.getString(_cursorIndexOfIcOutY2);
                        }
                        // Each row becomes its own new HighwayNode, so changing an item in the
                        // list does not affect the table until it is inserted again.
                        _item = new HighwayNode(_tmpNodePath, _tmpIcId, _tmpDirection, _tmpArea, _tmpIcName, _tmpIsIcIn, _tmpIcInPathCode, _tmpIcInRoadAngle, _tmpIcInX1, _tmpIcInY1, _tmpIcInX2, _tmpIcInY2, _tmpIsIcOut, _tmpIcOutPathCode, _tmpIcOutRoadAngle, _tmpIcOutX1, _tmpIcOutY1, _tmpIcOutX2, _tmpIcOutY2);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    // Lists the type converter classes this DAO needs. The list is empty because every value bound
    // and read above is a string, an integer or a boolean stored as an integer, and
    // Collections.emptyList gives an immutable list.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
