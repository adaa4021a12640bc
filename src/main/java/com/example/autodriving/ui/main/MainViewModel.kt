/*
 * Starts two collectors in viewModelScope as soon as it is built, and they run side by side as
 * child coroutines. One watches job ids: when a new 14-character id arrives, it clears
 * TrackState.points, then on the IO dispatcher loads the stored row for that job and copies it
 * into RouteState. The other copies each list of status-bar records into statusLiveData.
 */
package com.example.autodriving.ui.main

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import util.IdFormatter
import util.JsonUtils
import job.JobIdStatusRepository
import app.point.dao.PointDao
import model.PathPoint
import status.StatusBarRepository
import app.telemetry.RouteState
import app.telemetry.TrackState
import app.vehicle.DataEntry
import com.example.autodriving.logic.database.PointDatabase
import com.example.autodriving.logic.tool.MyApplication
import com.google.gson.reflect.TypeToken
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch

/**
 * Restores route state for each new job id and mirrors status-bar records into statusLiveData.
 */
class MainViewModel( val statusBarRepository: StatusBarRepository, val jobIdStatusRepository: JobIdStatusRepository):ViewModel() {
    val statusLiveData=MutableLiveData<ArrayList<DataEntry>>()
    /**
     * Starts empty, so the first 14-character id always counts as a change.
     */
    var currentId=""
    val pointDao:PointDao
    init {
        // Assigned before the launch below because the job-id collector uses pointDao.
        pointDao=PointDatabase.getDatabase(MyApplication.context).pointDao()
        viewModelScope.launch {
            // 两个collect都放在launch块里面
            launch {
                jobIdStatusRepository.jobIdFlow
                    .catch { e -> Log.d("MainViewModel", "异常: $e") }
                    .collect { id ->
                        if (id!=currentId&&id.length==14){
                            currentId=id
                            Log.d("MainViewModel", "ID改变为: $id")
                            // Cleared before the lookup, so if no row exists for the job, the
                            // track stays empty while RouteState keeps its earlier values.
                            TrackState.points.clear()
                            withContext(Dispatchers.IO) {
                                // The id is passed through IdFormatter before the query, so stored
                                // job ids must match the formatted form.
                                pointDao.getByJobId(IdFormatter.format(currentId))?.let { point ->
                                    // 恢复RouteState
                                    RouteState.jobId = point.jobId
                                    RouteState.origin1 = point.origin1
                                    RouteState.origin2 = point.origin2
                                    RouteState.origin3 = point.origin3
                                    // The !! on a1, a2, b1 and b2 throws if the stored row holds
                                    // null for any of them.
                                    RouteState.a1 = point.a1!!
                                    RouteState.a2 = point.a2!!
                                    RouteState.b1 = point.b1!!
                                    RouteState.b2 = point.b2!!
                                    RouteState.width = point.width
                                    RouteState.length = point.length
                                    RouteState.area = point.area
                                    // 反序列化 PathPoint 列表
                                    val listType =
                                        object : TypeToken<CopyOnWriteArrayList<PathPoint>>() {}.type
                                    // The TypeToken keeps the generic element type, so Gson builds
                                    // PathPoint objects inside a CopyOnWriteArrayList.
                                    RouteState.pointList =
                                        JsonUtils.gson.fromJson(point.pathPoints, listType)
                                    Log.d("MainViewModel", "onCreateViewHolder: ${RouteState.describe()}")
                                    Log.d("MainViewModel", "onCreateViewHolder 读取: ${point.pathPoints}")
                                    // Runs last, after pointList and every other field have been
                                    // assigned.
                                    RouteState.rebuildPoints()
                                }
                            }
                        }
                    }
            }
            launch {
                statusBarRepository.recordsFlow
                    .collect{ records->
                        statusLiveData.value=records as ArrayList<DataEntry>
                    }
            }

        }
    }


}
