/*
 * Room database implementation with a single table, PointEntity. pointDao creates its DAO lazily
 * under double-checked locking and then reuses it. createOpenHelper hands Room a delegate for
 * schema version 1 that creates, drops and validates the table, passing open, create and
 * destructive-migration events on to the registered callbacks. clearAllTables deletes all rows,
 * then checkpoints the write-ahead log and vacuums the file.
 */
package com.example.autodriving.logic.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.point.dao.PointDao;
import app.point.dao.PointDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PointDatabase_Impl extends PointDatabase {
   /**
    * Volatile, so a thread taking the unlocked fast path in pointDao sees a fully built DAO.
    */
   public volatile PointDaoImpl _pointDao;

   @Override
   public final PointDao pointDao() {
      if (this._pointDao != null) {
         return this._pointDao;
      }
      synchronized (this) {
         // Checked again inside the lock, so two threads that both found null still create only
         // one PointDaoImpl.
         if (this._pointDao == null) {
            this._pointDao = new PointDaoImpl(this);
         }
         return this._pointDao;
      }
   }

   @Override
   public final void clearAllTables() {
      // Room checks the calling thread first; the delete, checkpoint and VACUUM that follow are
      // all blocking disk work.
      super.assertNotMainThread();
      SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();

      try {
         super.beginTransaction();
         _db.execSQL("DELETE FROM `PointEntity`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
         _db.query("PRAGMA wal_checkpoint(FULL)").close();
         // SQLite cannot VACUUM inside a transaction, so the step is skipped while an outer
         // transaction is still open.
         if (!_db.inTransaction()) {
            _db.execSQL("VACUUM");
         }

      }

   }

   @Override
   @NonNull
   public final InvalidationTracker createInvalidationTracker() {
      Map<String, String> _shadowTablesMap = new HashMap<>(0);
      Map<String, Set<String>> _viewTables = new HashMap<>(0);
      // Only PointEntity is tracked; the maps are empty because there are no shadow tables or
      // views.
      return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"PointEntity"});
   }

   @Override
   @NonNull
   public final SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
      // The 1 passed to Delegate is the schema version this helper opens and migrates to.
      RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
         @Override
         public final void createAllTables(@NonNull SupportSQLiteDatabase _db) {
            // kid is an autoincrement key; a1, a2, b1 and b2 are the only nullable columns. Any
            // change here must also be made in onValidateSchema, or opening fails.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `PointEntity` (`kid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `jobId` TEXT NOT NULL, `origin1` REAL NOT NULL, `origin2` REAL NOT NULL, `origin3` REAL NOT NULL, `a1` REAL, `a2` REAL, `b1` REAL, `b2` REAL, `width` REAL NOT NULL, `length` REAL NOT NULL, `area` REAL NOT NULL, `pathPoints` TEXT NOT NULL)");
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Row 42 stores the identity hash, the same literal passed as the first hash to
            // RoomOpenHelper below.
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '76051a0983f32a5dd6ef70d4728a1ab5')");
         }

         @Override
         public final void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
            _db.execSQL("DROP TABLE IF EXISTS `PointEntity`");
            // After the drop, each callback is told about the destructive migration; the list size
            // is read once, before the loop.
            List<RoomDatabase.Callback> _callbacks = PointDatabase_Impl.this.mCallbacks;
            if (_callbacks != null) {
               int _i = 0;

               for(int _size = PointDatabase_Impl.this.mCallbacks.size(); _i < _size; ++_i) {
                  PointDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
               }
            }

         }

         @Override
         public final void onCreate(@NonNull SupportSQLiteDatabase _db) {
            List<RoomDatabase.Callback> _callbacks = PointDatabase_Impl.this.mCallbacks;
            if (_callbacks != null) {
               int _i = 0;

               for(int _size = PointDatabase_Impl.this.mCallbacks.size(); _i < _size; ++_i) {
                  PointDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
               }
            }

         }

         @Override
         public final void onOpen(@NonNull SupportSQLiteDatabase _db) {
            // The database and the invalidation tracker are set up before callbacks run, so each
            // callback's onOpen sees a ready tracker.
            PointDatabase_Impl.this.mDatabase = _db;
            PointDatabase_Impl.this.internalInitInvalidationTracker(_db);
            List<RoomDatabase.Callback> _callbacks = PointDatabase_Impl.this.mCallbacks;
            if (_callbacks != null) {
               int _i = 0;

               for(int _size = PointDatabase_Impl.this.mCallbacks.size(); _i < _size; ++_i) {
                  PointDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
               }
            }

         }

         @Override
         public final void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
            // Removes any FTS sync triggers before a migration runs.
            DBUtil.dropFtsSyncTriggers(_db);
         }

         @Override
         public final void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
         }

         @Override
         @NonNull
         public final RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
            HashMap<String, TableInfo.Column> _columnsPointEntity = new HashMap<>(13);
            // Arguments are name, type, not-null flag, primary-key position, default and creation
            // source; kid alone has position 1, and the nullable columns pass false.
            _columnsPointEntity.put("kid", new TableInfo.Column("kid", "INTEGER", true, 1, null, 1));
            _columnsPointEntity.put("jobId", new TableInfo.Column("jobId", "TEXT", true, 0, null, 1));
            _columnsPointEntity.put("origin1", new TableInfo.Column("origin1", "REAL", true, 0, null, 1));
            _columnsPointEntity.put("origin2", new TableInfo.Column("origin2", "REAL", true, 0, null, 1));
            _columnsPointEntity.put("origin3", new TableInfo.Column("origin3", "REAL", true, 0, null, 1));
            _columnsPointEntity.put("a1", new TableInfo.Column("a1", "REAL", false, 0, null, 1));
            _columnsPointEntity.put("a2", new TableInfo.Column("a2", "REAL", false, 0, null, 1));
            _columnsPointEntity.put("b1", new TableInfo.Column("b1", "REAL", false, 0, null, 1));
            _columnsPointEntity.put("b2", new TableInfo.Column("b2", "REAL", false, 0, null, 1));
            _columnsPointEntity.put("width", new TableInfo.Column("width", "REAL", true, 0, null, 1));
            _columnsPointEntity.put("length", new TableInfo.Column("length", "REAL", true, 0, null, 1));
            _columnsPointEntity.put("area", new TableInfo.Column("area", "REAL", true, 0, null, 1));
            _columnsPointEntity.put("pathPoints", new TableInfo.Column("pathPoints", "TEXT", true, 0, null, 1));
            Set<TableInfo.ForeignKey> _foreignKeysPointEntity = new HashSet<>(0);
            Set<TableInfo.Index> _indicesPointEntity = new HashSet<>(0);
            TableInfo _infoPointEntity = new TableInfo("PointEntity", _columnsPointEntity, _foreignKeysPointEntity, _indicesPointEntity);
            // Reads the schema actually on disk; any difference gives an invalid result whose
            // message lists the expected and found table info.
            TableInfo _existingPointEntity = TableInfo.read(_db, "PointEntity");
            return !_infoPointEntity.equals(_existingPointEntity) ? new RoomOpenHelper.ValidationResult(false, "PointEntity(com.example.autodriving.logic.entity.PointEntity).\n Expected:\n" + _infoPointEntity + "\n" + " Found:\n" + _existingPointEntity) : new RoomOpenHelper.ValidationResult(true, null);
         }
      }, "76051a0983f32a5dd6ef70d4728a1ab5", "78572fd393ab7101ef2cb2bd99f5572e");
      // The open helper uses the configured name and the callback above, and is built by the
      // factory that the configuration supplies.
      SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
      SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
      return _helper;
   }

   @Override
   @NonNull
   public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
      // There are no auto migrations, so an empty list is returned.
      List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
      return _autoMigrations;
   }

   @Override
   @NonNull
   public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
      Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<>();
      return _autoMigrationSpecs;
   }

   @Override
   @NonNull
   public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
      // PointDao is registered with an empty list, meaning it needs no type converters.
      _typeConvertersMap.put(PointDao.class, Collections.emptyList());
      return _typeConvertersMap;
   }
}
