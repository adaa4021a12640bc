/*
 * Supplies Room with a DELETE that removes one PointEntity row by its kid, binding only that
 * field.
 */
package app.point.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.autodriving.logic.entity.PointEntity;

/**
 * Deletion adapter for entity {@link PointEntity}.
 */
public final class PointDeletionAdapter extends EntityDeletionOrUpdateAdapter<PointEntity> {
  public PointDeletionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `PointEntity` WHERE `kid` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, PointEntity entity) {
    // Only the key is bound; a kid that matches no row deletes nothing.
    statement.bindLong(1, entity.kid);
  }
}
