/*
 * Asks the user to confirm deleting a job row and, once confirmed, overwrites that row's database
 * record so only its key survives. The job id and path become empty and every number becomes zero.
 * It then calls the adapter's reload callback.
 */
package com.example.autodriving.ui.job.manager

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.example.autodriving.ui.others.ConfirmDialogFragment
import app.point.dao.PointDao
import com.example.autodriving.logic.entity.PointEntity

/**
 * The record is blanked with an update rather than removed. The key is read from the adapter's
 * items at confirm time, using the holder's current position.
 */
fun showDeleteConfirm(
    parent: ViewGroup,
    holder: JmAdapter.ViewHolder,
    pointDao: PointDao,
    adapter: JmAdapter
) {
    // 删除即把该记录清空
    val dialog = ConfirmDialogFragment("是否删除？", confirmBlock = {
        pointDao.update(
            PointEntity(
                kid = adapter.items[holder.adapterPosition].kid,
                jobId = "",
                origin1 = 0.0,
                origin2 = 0.0,
                origin3 = 0.0,
                a1 = 0.0,
                a2 = 0.0,
                b1 = 0.0,
                b2 = 0.0,
                area = 0f,
                length = 0f,
                width = 0f,
                pathPoints = ""
            )
        )
        adapter.loadCallback.invoke()
    })
    // The parent's context must be an AppCompatActivity, since the cast throws otherwise.
    dialog.show((parent.context as AppCompatActivity).supportFragmentManager, "ConfirmDelete")
}
