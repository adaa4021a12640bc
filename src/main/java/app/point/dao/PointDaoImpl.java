/*
 * Data access for PointEntity rows: three single-row writes and three reads, all against one
 * SQLite table through a shared RoomDatabase. Each write runs its adapter inside its own database
 * transaction on the calling thread, so a failure rolls back only that write. The two lookups
 * block the caller, bind one parameter, map at most the first matching row and return null when
 * nothing matches. getAll instead returns a Flow whose query Room reruns when the table changes,
 * mapping every row with the same column-to-constructor order the lookups use.
 */
package app.point.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.example.autodriving.logic.entity.PointEntity;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PointDaoImpl implements PointDao {
  // Database shared by the adapters and the queries; every transaction and cursor in this class
  // goes through it.
  public final RoomDatabase __db;

  // Builds and binds the INSERT statement for one entity; used only by insert.
  public final PointInsertionAdapter __insertionAdapterOfPointEntity;

  // Binds an entity's kid into a DELETE by key; used only by delete.
  public final PointDeletionAdapter __deletionAdapterOfPointEntity;

  // Rewrites every column of the row whose kid equals the entity's kid; used only by update.
  public final PointUpdateAdapter __updateAdapterOfPointEntity;

  // Each adapter is created once here against the same database, so their statements run inside
  // the transactions this class opens on it.
  public PointDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPointEntity = new PointInsertionAdapter(__db);
    this.__deletionAdapterOfPointEntity = new PointDeletionAdapter(__db);
    this.__updateAdapterOfPointEntity = new PointUpdateAdapter(__db);
  }

  // Writes one row. If the adapter throws, for example on a key conflict under INSERT OR ABORT,
  // setTransactionSuccessful is skipped and endTransaction rolls the insert back before the
  // exception reaches the caller.
  @Override
  public void insert(final PointEntity point) {
    // Room check that fails fast when called from inside a suspending Room transaction on another
    // thread; it runs before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPointEntity.insert(point);
      // Marks the transaction to commit; reached only when the adapter returned normally.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path, committing if marked above and rolling back otherwise, so no
      // transaction is left open on this thread.
      __db.endTransaction();
    }
  }

  // Removes the row whose kid equals point.kid; the other fields are ignored. The count returned
  // by handle is dropped, so deleting a missing row is silent.
  @Override
  public void delete(final PointEntity point) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPointEntity.handle(point);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites all columns of the row keyed by point.kid with the entity's values. A kid that
  // matches no row changes nothing and raises no error, since the affected count is discarded.
  @Override
  public void update(final PointEntity point) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPointEntity.handle(point);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a Flow that queries nothing until collected; Room then runs call() once and again
  // after changes it tracks on the table, emitting a fresh full list each time. An empty table
  // emits an empty list, not null.
  @Override
  public Flow<List<PointEntity>> getAll() {
    final String _sql = "SELECT * FROM pointentity";
    // Zero bind arguments. The statement is acquired once here and reused by every run of call(),
    // so it is released only in finalize, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means each run is not wrapped in a transaction; the table-name array is what Room
    // watches to trigger reruns. SQLite table names ignore case, so this is the same table the
    // adapters write as PointEntity.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"pointentity"}, new Callable<List<PointEntity>>() {
      @Override
      public List<PointEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved by name once per run, before the loop; a missing column makes
          // getColumnIndexOrThrow throw, so a renamed column fails here instead of reading the
          // wrong one.
          final int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "kid");
          final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
          final int _cursorIndexOfOrigin1 = CursorUtil.getColumnIndexOrThrow(_cursor, "origin1");
          final int _cursorIndexOfOrigin2 = CursorUtil.getColumnIndexOrThrow(_cursor, "origin2");
          final int _cursorIndexOfOrigin3 = CursorUtil.getColumnIndexOrThrow(_cursor, "origin3");
          final int _cursorIndexOfA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "a1");
          final int _cursorIndexOfA2 = CursorUtil.getColumnIndexOrThrow(_cursor, "a2");
          final int _cursorIndexOfB1 = CursorUtil.getColumnIndexOrThrow(_cursor, "b1");
          final int _cursorIndexOfB2 = CursorUtil.getColumnIndexOrThrow(_cursor, "b2");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
          final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
          final int _cursorIndexOfPathPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "pathPoints");
          // getCount sizes the list to the row count up front, so adding rows never has to grow
          // it.
          final List<PointEntity> _result = new ArrayList<PointEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PointEntity _item;
            final int _tmpKid;
            _tmpKid = _cursor.getInt(_cursorIndexOfKid);
            final String _tmpJobId;
            // Nullable columns (jobId, a1, a2, b1, b2, pathPoints) are checked with isNull and
            // become Java null; the rest are read straight into primitives with no null check.
            if (_cursor.isNull(_cursorIndexOfJobId)) {
              _tmpJobId = null;
            } else {
              _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
            }
            final double _tmpOrigin1;
            _tmpOrigin1 = _cursor.getDouble(_cursorIndexOfOrigin1);
            final double _tmpOrigin2;
            _tmpOrigin2 = _cursor.getDouble(_cursorIndexOfOrigin2);
            final double _tmpOrigin3;
            _tmpOrigin3 = _cursor.getDouble(_cursorIndexOfOrigin3);
            final Double _tmpA1;
            if (_cursor.isNull(_cursorIndexOfA1)) {
              _tmpA1 = null;
            } else {
              _tmpA1 = _cursor.getDouble(_cursorIndexOfA1);
            }
            final Double _tmpA2;
            if (_cursor.isNull(_cursorIndexOfA2)) {
              _tmpA2 = null;
            } else {
              _tmpA2 = _cursor.getDouble(_cursorIndexOfA2);
            }
            final Double _tmpB1;
            if (_cursor.isNull(_cursorIndexOfB1)) {
              _tmpB1 = null;
            } else {
              _tmpB1 = _cursor.getDouble(_cursorIndexOfB1);
            }
            final Double _tmpB2;
            if (_cursor.isNull(_cursorIndexOfB2)) {
              _tmpB2 = null;
            } else {
              _tmpB2 = _cursor.getDouble(_cursorIndexOfB2);
            }
            final float _tmpWidth;
            // width, length and area are written through bindDouble and read back with getFloat;
            // for example 0.1f is stored as 0.10000000149011612 and narrows back to exactly 0.1f.
            _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
            final float _tmpLength;
            _tmpLength = _cursor.getFloat(_cursorIndexOfLength);
            final float _tmpArea;
            _tmpArea = _cursor.getFloat(_cursorIndexOfArea);
            final String _tmpPathPoints;
            if (_cursor.isNull(_cursorIndexOfPathPoints)) {
              _tmpPathPoints = null;
            } else {
              _tmpPathPoints = _cursor.getString(_cursorIndexOfPathPoints);
            }
            // Argument order must match the PointEntity constructor; swapping two columns of the
            // same type here would still compile and silently misplace values.
            _item = new PointEntity(_tmpKid,_tmpJobId,_tmpOrigin1,_tmpOrigin2,_tmpOrigin3,_tmpA1,_tmpA2,_tmpB1,_tmpB2,_tmpWidth,_tmpLength,_tmpArea,_tmpPathPoints);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on each run, even when mapping throws; the statement stays open for the next
          // run.
          _cursor.close();
        }
      }

      // Returns the pooled statement once the Callable itself is garbage-collected, which can
      // happen only after nothing, including the Flow, references it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking lookup by key on the calling thread. Returns null when no row has this kid; if
  // several did, only the first the cursor yields would be mapped.
  @Override
  public PointEntity getById(final int pointId) {
    final String _sql = "SELECT * FROM pointentity where kid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Parameters are 1-based; the int kid widens to a long for binding.
    _statement.bindLong(_argIndex, pointId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "kid");
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
      final int _cursorIndexOfOrigin1 = CursorUtil.getColumnIndexOrThrow(_cursor, "origin1");
      final int _cursorIndexOfOrigin2 = CursorUtil.getColumnIndexOrThrow(_cursor, "origin2");
      final int _cursorIndexOfOrigin3 = CursorUtil.getColumnIndexOrThrow(_cursor, "origin3");
      final int _cursorIndexOfA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "a1");
      final int _cursorIndexOfA2 = CursorUtil.getColumnIndexOrThrow(_cursor, "a2");
      final int _cursorIndexOfB1 = CursorUtil.getColumnIndexOrThrow(_cursor, "b1");
      final int _cursorIndexOfB2 = CursorUtil.getColumnIndexOrThrow(_cursor, "b2");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfPathPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "pathPoints");
      final PointEntity _result;
      // moveToFirst is false for an empty result, which selects the null branch below.
      if(_cursor.moveToFirst()) {
        final int _tmpKid;
        _tmpKid = _cursor.getInt(_cursorIndexOfKid);
        final String _tmpJobId;
        if (_cursor.isNull(_cursorIndexOfJobId)) {
          _tmpJobId = null;
        } else {
          _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
        }
        final double _tmpOrigin1;
        _tmpOrigin1 = _cursor.getDouble(_cursorIndexOfOrigin1);
        final double _tmpOrigin2;
        _tmpOrigin2 = _cursor.getDouble(_cursorIndexOfOrigin2);
        final double _tmpOrigin3;
        _tmpOrigin3 = _cursor.getDouble(_cursorIndexOfOrigin3);
        final Double _tmpA1;
        if (_cursor.isNull(_cursorIndexOfA1)) {
          _tmpA1 = null;
        } else {
          _tmpA1 = _cursor.getDouble(_cursorIndexOfA1);
        }
        final Double _tmpA2;
        if (_cursor.isNull(_cursorIndexOfA2)) {
          _tmpA2 = null;
        } else {
          _tmpA2 = _cursor.getDouble(_cursorIndexOfA2);
        }
        final Double _tmpB1;
        if (_cursor.isNull(_cursorIndexOfB1)) {
          _tmpB1 = null;
        } else {
          _tmpB1 = _cursor.getDouble(_cursorIndexOfB1);
        }
        final Double _tmpB2;
        if (_cursor.isNull(_cursorIndexOfB2)) {
          _tmpB2 = null;
        } else {
          _tmpB2 = _cursor.getDouble(_cursorIndexOfB2);
        }
        final float _tmpWidth;
        _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
        final float _tmpLength;
        _tmpLength = _cursor.getFloat(_cursorIndexOfLength);
        final float _tmpArea;
        _tmpArea = _cursor.getFloat(_cursorIndexOfArea);
        final String _tmpPathPoints;
        if (_cursor.isNull(_cursorIndexOfPathPoints)) {
          _tmpPathPoints = null;
        } else {
          _tmpPathPoints = _cursor.getString(_cursorIndexOfPathPoints);
        }
        _result = new PointEntity(_tmpKid,_tmpJobId,_tmpOrigin1,_tmpOrigin2,_tmpOrigin3,_tmpA1,_tmpA2,_tmpB1,_tmpB2,_tmpWidth,_tmpLength,_tmpArea,_tmpPathPoints);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Unlike getAll, the statement serves a single query, so the cursor and then the statement
      // are released here whether mapping succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking lookup by jobId, mapped exactly as in getById. Because the match is jobId = ? in SQL,
  // a row whose jobId is NULL never matches; when several rows share a jobId only the first the
  // cursor yields is returned.
  @Override
  public PointEntity getByJobId(final String jobId) {
    final String _sql = "SELECT * FROM pointentity where jobId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, jobId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "kid");
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
      final int _cursorIndexOfOrigin1 = CursorUtil.getColumnIndexOrThrow(_cursor, "origin1");
      final int _cursorIndexOfOrigin2 = CursorUtil.getColumnIndexOrThrow(_cursor, "origin2");
      final int _cursorIndexOfOrigin3 = CursorUtil.getColumnIndexOrThrow(_cursor, "origin3");
      final int _cursorIndexOfA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "a1");
      final int _cursorIndexOfA2 = CursorUtil.getColumnIndexOrThrow(_cursor, "a2");
      final int _cursorIndexOfB1 = CursorUtil.getColumnIndexOrThrow(_cursor, "b1");
      final int _cursorIndexOfB2 = CursorUtil.getColumnIndexOrThrow(_cursor, "b2");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfPathPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "pathPoints");
      final PointEntity _result;
      // Only the first row is read even if more match; the cursor is closed without visiting the
      // rest.
      if(_cursor.moveToFirst()) {
        final int _tmpKid;
        _tmpKid = _cursor.getInt(_cursorIndexOfKid);
        final String _tmpJobId;
        if (_cursor.isNull(_cursorIndexOfJobId)) {
          _tmpJobId = null;
        } else {
          _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
        }
        final double _tmpOrigin1;
        _tmpOrigin1 = _cursor.getDouble(_cursorIndexOfOrigin1);
        final double _tmpOrigin2;
        _tmpOrigin2 = _cursor.getDouble(_cursorIndexOfOrigin2);
        final double _tmpOrigin3;
        _tmpOrigin3 = _cursor.getDouble(_cursorIndexOfOrigin3);
        final Double _tmpA1;
        if (_cursor.isNull(_cursorIndexOfA1)) {
          _tmpA1 = null;
        } else {
          _tmpA1 = _cursor.getDouble(_cursorIndexOfA1);
        }
        final Double _tmpA2;
        if (_cursor.isNull(_cursorIndexOfA2)) {
          _tmpA2 = null;
        } else {
          _tmpA2 = _cursor.getDouble(_cursorIndexOfA2);
        }
        final Double _tmpB1;
        if (_cursor.isNull(_cursorIndexOfB1)) {
          _tmpB1 = null;
        } else {
          _tmpB1 = _cursor.getDouble(_cursorIndexOfB1);
        }
        final Double _tmpB2;
        if (_cursor.isNull(_cursorIndexOfB2)) {
          _tmpB2 = null;
        } else {
          _tmpB2 = _cursor.getDouble(_cursorIndexOfB2);
        }
        final float _tmpWidth;
        _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
        final float _tmpLength;
        _tmpLength = _cursor.getFloat(_cursorIndexOfLength);
        final float _tmpArea;
        _tmpArea = _cursor.getFloat(_cursorIndexOfArea);
        final String _tmpPathPoints;
        if (_cursor.isNull(_cursorIndexOfPathPoints)) {
          _tmpPathPoints = null;
        } else {
          _tmpPathPoints = _cursor.getString(_cursorIndexOfPathPoints);
        }
        _result = new PointEntity(_tmpKid,_tmpJobId,_tmpOrigin1,_tmpOrigin2,_tmpOrigin3,_tmpA1,_tmpA2,_tmpB1,_tmpB2,_tmpWidth,_tmpLength,_tmpArea,_tmpPathPoints);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
