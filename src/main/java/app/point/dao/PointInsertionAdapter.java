/*
 * Supplies Room with an INSERT for one PointEntity and binds its thirteen fields to the
 * placeholders in column order; PointDaoImpl.insert runs it inside a transaction.
 */
package app.point.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.autodriving.logic.entity.PointEntity;

/**
 * Insertion adapter for entity {@link PointEntity}.
 */
public final class PointInsertionAdapter extends EntityInsertionAdapter<PointEntity> {
  public PointInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR ABORT INTO `PointEntity` (`kid`,`jobId`,`origin1`,`origin2`,`origin3`,`a1`,`a2`,`b1`,`b2`,`width`,`length`,`area`,`pathPoints`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, PointEntity entity) {
    // Indices are 1-based and follow the column list above; boxed and String fields bind NULL when
    // null, while primitives always bind a value.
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
  }
}
