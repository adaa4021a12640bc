/*
 * Saves the current calibration and recorded track as the point record for its job. run copies
 * calibration values and the reversed track into RouteState's shared fields on the IO dispatcher,
 * then looks up an existing row by the formatted job id. With no row, it inserts a new entity
 * holding the point list as JSON and scrolls the activity's list to its end on the main thread.
 * With a row, it shows a confirm dialog whose accept action updates that row. The insert branch
 * reads the activity's lateinit adapter, so the adapter must be set before run is called.
 */
package com.example.autodriving.ui.job.manager

import android.util.Log
import app.point.dao.PointDao
import model.PathPoint
import com.example.autodriving.logic.entity.PointEntity
import session.SessionInfo
import app.telemetry.CalibrationData
import app.telemetry.RouteState
import app.telemetry.RouteState.*
import app.telemetry.TrackState
import util.IdFormatter
import util.JsonUtils
import com.example.autodriving.R
import com.example.autodriving.ui.others.ConfirmDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class JobSaveTask(
    private val pointDao: PointDao,
    private val activity: JobManagerActivity
) {
    suspend fun run() = withContext(Dispatchers.IO) {
        RouteState.jobId = CalibrationData.jobId
        // Needs at least three origin values here and two entries each in pointA and pointB; shorter
        // arrays throw.
        val originArr = CalibrationData.origin
        // Unqualified names here are RouteState members brought in by the wildcard import, so this
        // block overwrites shared state that the code below reads back as RouteState fields.
        run {
            origin1 = originArr[0]
            origin2 = originArr[1]
            origin3 = originArr[2]

            val boundary = CalibrationData.pointA
            a1 = boundary[0].toDouble()
            a2 = boundary[1].toDouble()

            val boundaryAlt = CalibrationData.pointB
            b1 = boundaryAlt[0].toDouble()
            b2 = boundaryAlt[1].toDouble()

            width = CalibrationData.width
            length = CalibrationData.length
            area = CalibrationData.area

            pointList.clear()
            // Points are copied in reverse order, followed by the origin
            var idx = TrackState.points.size
            // The pre-decrement visits indices size-1 down to 0. With points p0, p1, p2 the list
            // becomes p2, p1, p0 and then (0,0), four entries in all; an empty track leaves only
            // (0,0).
            while (--idx >= 0) {
                val p = TrackState.points[idx]
                pointList.add(PathPoint(p.x, p.y))
            }
            pointList.add(PathPoint(0f, 0f))

        }
        val adapterPointList = RouteState.pointList
        Log.d("onCreateViewHolder", "pathPoints: ${adapterPointList.size}")

        // The lookup key is the job id passed through IdFormatter, the same form stored in the
        // entity, so saving the same job again finds the earlier row.
        val item = pointDao.getByJobId(IdFormatter.format(RouteState.jobId))
        Log.d("JobManagerActivity", "${item?.jobId}onCreate: 结果 ")
        if (item == null) {
                    val jobId = IdFormatter.format(RouteState.jobId)
                    val pathPointJson = JsonUtils.gson.toJson(RouteState.pointList)
                    // Built from the RouteState fields filled above; the path is stored as a JSON
                    // string of the point list.
                    val pointEntity = PointEntity(
                        0,
                        jobId,
                        RouteState.origin1,
                        RouteState.origin2,
                        RouteState.origin3,
                        RouteState.a1.toDouble(),
                        RouteState.a2.toDouble(),
                        RouteState.b1.toDouble(),
                        RouteState.b2.toDouble(),
                        RouteState.width,
                        RouteState.length,
                        RouteState.area,
                        pathPointJson
                    )
                    pointDao.insert(pointEntity)
                    Log.d("JobManagerActivity", "onCreate: ${JsonUtils.gson.toJson(RouteState.pointList)}")

                    withContext(Dispatchers.Main) {
                        try {
                            // Exceptions from scrolling are printed and swallowed, so the save
                            // still finishes after the row has been inserted.
                            activity.binding.recyclerView.scrollToPosition(activity.adapter.itemCount - 1)
                            Log.d("JobManagerActivity", "${RouteState.describe()}onCreate: ")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

        } else {
            val userId = SessionInfo.token?.replace(Regex("-|:"), "")
            Log.d("JobManagerActivity", "${userId}onCreate: ")
                withContext(Dispatchers.Main) {
                    // run returns once the dialog is shown. The update happens only if the user
                    // accepts, and declining leaves the stored row unchanged.
                    ConfirmDialogFragment(
                        activity.resources.getString(R.string.JobIfCover),
                        {
                            val jobId = IdFormatter.format(RouteState.jobId)
                            val pathPointJson = JsonUtils.gson.toJson(RouteState.pointList)
                            // Reuses item.kid so the update targets the existing row instead of
                            // adding a second row for the same job.
                            val pointEntity = PointEntity(
                                item.kid,
                                jobId,
                                RouteState.origin1,
                                RouteState.origin2,
                                RouteState.origin3,
                                RouteState.a1.toDouble(),
                                RouteState.a2.toDouble(),
                                RouteState.b1.toDouble(),
                                RouteState.b2.toDouble(),
                                RouteState.width,
                                RouteState.length,
                                RouteState.area,
                                pathPointJson
                            )
                            pointDao.update(pointEntity)
                            Log.d("JobManagerActivity", "${RouteState.describe()}onCreate: ")
                            Log.d("JobManagerActivity", "onCreate: ${JsonUtils.gson.toJson(RouteState.pointList)}")
                        }).show(activity.supportFragmentManager, "Confirm")
                }
                }

            }

}
