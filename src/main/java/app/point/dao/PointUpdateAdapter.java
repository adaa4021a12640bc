/*
 * Supplies Room with an UPDATE that rewrites every column of the PointEntity row matching the
 * entity's kid; PointDaoImpl.update runs it inside a transaction.
 */
package app.point.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.autodriving.logic.entity.PointEntity;

/**
 * Update adapter for entity {@link PointEntity}.
 */
public final class PointUpdateAdapter extends EntityDeletionOrUpdateAdapter<PointEntity> {
  public PointUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // kid is set to the same value it is matched on, so the key never changes; there are fourteen
    // placeholders, the last feeding the WHERE clause. OR ABORT makes a constraint violation throw
    // and undo the statement.
    return "UPDATE OR ABORT `PointEntity` SET `kid` = ?,`jobId` = ?,`origin1` = ?,`origin2` = ?,`origin3` = ?,`a1` = ?,`a2` = ?,`b1` = ?,`b2` = ?,`width` = ?,`length` = ?,`area` = ?,`pathPoints` = ? WHERE `kid` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, PointEntity entity) {
    // Slots 1 to 13 are bound exactly as the insert adapter binds them, null handling included,
    // and their order must follow the SET list above.
    statement.bindLong(1, entity.kid);
    if (entity.jobId == null)
      statement.bindNull(2);
    else
      statement.bindString(2, entity.jobId);

    statement.bindDouble(3, entity.origin1);
    statement.bindDouble(4, entity.origin2);
    statement.bindDouble(5, entity.origin3);

    if (entity.a1 != null) {
      statement.bindDouble(6, entity.a1);
    } else {
      statement.bindNull(6);
    }

    if (entity.a2 != null) {
      statement.bindDouble(7, entity.a2);
    } else {
      statement.bindNull(7);
    }

    if (entity.b1 != null) {
      statement.bindDouble(8, entity.b1);
    } else {
      statement.bindNull(8);
    }

    if (entity.b2 != null) {
      statement.bindDouble(9, entity.b2);
    } else {
      statement.bindNull(9);
    }

    statement.bindDouble(10, entity.width);
    statement.bindDouble(11, entity.length);
    statement.bindDouble(12, entity.area);
    if (entity.pathPoints == null)
      statement.bindNull(13);
    else
      statement.bindString(13, entity.pathPoints);

    // Bound again for the WHERE clause
    statement.bindLong(14, entity.kid);
  }
}
