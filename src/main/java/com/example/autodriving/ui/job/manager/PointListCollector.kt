/*
 * Applies each list emitted by the points flow to the activity's adapter on the main thread,
 * replacing its items and scrolling to the last one.
 */
package com.example.autodriving.ui.job.manager

import com.example.autodriving.logic.entity.PointEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class PointListCollector(private val activity: JobManagerActivity) :
    FlowCollector<List<PointEntity>> {

    override suspend fun emit(value: List<PointEntity>) {
        // 更新主线程上的 UI
        withContext(Dispatchers.Main) {
            activity.adapter.items = value as ArrayList<PointEntity>

            // The adapter is told that everything changed, so every visible row is bound again.
            activity.adapter.notifyDataSetChanged()
            activity.binding.recyclerView.scrollToPosition(activity.adapter.itemCount - 1)


        }

    }
}
