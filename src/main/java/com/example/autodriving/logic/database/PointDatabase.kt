/*
 * Defines the Room database that holds PointEntity rows and hands out one shared instance through
 * getDatabase, from which callers reach PointDao.
 */
package com.example.autodriving.logic.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.point.dao.PointDao
import com.example.autodriving.logic.entity.PointEntity

@Database(entities = [PointEntity::class],version = 1)
abstract class PointDatabase: RoomDatabase() {

    abstract fun pointDao(): PointDao

    companion object {
        private var instance: PointDatabase? = null

        @Synchronized
        fun getDatabase(context: Context): PointDatabase {
            // Synchronized, so concurrent first calls build the database only once; using the
            // application context keeps the singleton from holding an Activity.
            return PointDatabase.instance ?: run {
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    PointDatabase::class.java,
                    "point_database"
                ).build()
                PointDatabase.instance = instance
                instance
            }
        }
    }

}
