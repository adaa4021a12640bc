/*
 * Room generates the implementation of these queries against the pointentity table. getAll emits
 * again whenever the table changes. The single-row lookups block the calling thread and return
 * null when no row matches.
 */
package app.point.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.example.autodriving.logic.entity.PointEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface PointDao {
    @Insert
    void insert(PointEntity point);

    @Delete
    void delete(PointEntity point);

    @Update
    void update(PointEntity point);

    @Query("SELECT * FROM pointentity")
    Flow<List<PointEntity>> getAll();

    @Query("SELECT * FROM pointentity where kid = ?")
    PointEntity getById(int pointId);

    /**
     * When several rows share a jobId, only one of them is returned.
     */
    @Query("SELECT * FROM pointentity where jobId = ?")
    PointEntity getByJobId(String jobId);
}
