/*
 * Keeps a version string for the highway node data in HIGHWAY_NODE_VERSION_T and reads it back
 * through Kotlin suspend calls run by CoroutinesRoom.execute. insert and deleteAll write inside
 * their own transaction. selectSerial reads only the row whose id is 1 and yields null when that
 * row or its value is absent, so a writer must use id 1 for selectSerial to see the value.
 */
package com.sysazo.local.trafficmap.infra.database.higwaynode;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.sysazo.local.trafficmap.infra.database.higwaynode.entity.HighwayNodeVersion;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements HighwayNodeVersionDao over one RoomDatabase with the same transaction and
 * acquire-and-release pattern as HighwayNodeDao_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HighwayNodeVersionDao_Impl implements HighwayNodeVersionDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter<HighwayNodeVersion> insertionAdapterOfHighwayNodeVersion;

    private final SharedSQLiteStatement preparedStmtOfDeleteAll;

    public HighwayNodeVersionDao_Impl(final RoomDatabase database) {
        this.db = database;
        this.insertionAdapterOfHighwayNodeVersion = new EntityInsertionAdapter<HighwayNodeVersion>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE, as the DAO declares: a new version replaces the row of the same id.
                return "INSERT OR REPLACE INTO `HIGHWAY_NODE_VERSION_T` (`id`,`version`) VALUES (?,?)";
            }

            // id is bound as a number with no null check; a null version goes in through bindNull
            // at parameter 2.
            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final HighwayNodeVersion entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getVersion() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getVersion());
                }
            }
        };
        // Removes every version row, including id 1, after which selectSerial returns null.
        this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM HIGHWAY_NODE_VERSION_T";
                return _query;
            }
        };
    }

    // Writes one version row in its own transaction; an exception skips setTransactionSuccessful,
    // so the finally rolls it back.
    @Override
    public Object insert(final HighwayNodeVersion entity, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    insertionAdapterOfHighwayNodeVersion.insert(entity);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the transaction and given back in the finally after it ends,
                // even when the delete fails.
                final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
                db.beginTransaction();
                try {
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

    @Override
    public Object selectSerial(final Continuation<? super String> continuation) {
        // The fixed id 1 means only that row is ever read, whatever other ids the table holds.
        final String _sql = "SELECT version FROM HIGHWAY_NODE_VERSION_T WHERE id = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<String>() {
            @Override
            public String call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final String _result;
                    // moveToFirst is false on an empty result, which also gives null, so a caller
                    // cannot tell a missing row from a NULL version.
                    if (_cursor.moveToFirst()) {
                        // Index 0 is safe because version is the only column selected.
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getString(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    // This DAO needs no type converters, so the list is empty.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
