/*
 * Lists saved jobs in a RecyclerView, showing each job id. Every new holder gets a click listener
 * and a long-click listener, both sharing that holder, the point DAO and this adapter. They reach
 * back through items and loadCallback to read rows and request a refresh. SpaceItemDecoration
 * spaces the items as a four-column grid with equal outer margins and equal gaps.
 */
package com.example.autodriving.ui.job.manager

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.autodriving.R
import com.example.autodriving.logic.database.PointDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import com.example.autodriving.logic.entity.PointEntity
import kotlin.math.roundToInt

/**
 * The listeners index items by adapter position, so the list must match what is displayed.
 */
class JmAdapter(
    var items: ArrayList<PointEntity>,
    val loadCallback: () -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Long presses launch their confirm dialog in this scope, on the main thread.
     */
    @JvmField
    val scope = CoroutineScope(Job() + Dispatchers.IO)

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val jobName: TextView = view.findViewById(R.id.job_name)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder type.
        val holder=holder as ViewHolder
        holder.jobName.text = items[position].jobId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view= LayoutInflater.from(parent.context).inflate(R.layout.item_recyclerview, parent, false)
        val holder=ViewHolder(view)
        // The DAO is looked up for each created holder and shared by both of its listeners.
        val pointDao=PointDatabase.Companion.getDatabase(parent.context).pointDao()
        // 点击加载，长按删除
        holder.itemView.setOnClickListener(ItemLoadClickListener(parent, pointDao, holder, this))
        holder.itemView.setOnLongClickListener(JobManagerLongClickListener(parent,pointDao,holder,this))
        return holder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        val spanCount: Int = 4 // 每行 4 列
        val horizontalSpacing: Int = 50 // 列之间的期望间距
        val verticalSpacing: Int = 50
       val edgeSpacing: Int = 50

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The default implementation leaves all offsets at zero, and the lines below set them.
            super.getItemOffsets(outRect, view, parent, state)

            // With 4 columns and spacing 50, innerSpacing = 150, and each column's share is (100 +
            // 150) / 4 = 62.5.
            val innerSpacing = (spanCount - 1) * horizontalSpacing
            val position = parent.getChildAdapterPosition(view)
            val column = position % spanCount // 当前列索引（0-indexed）
            val row = position / spanCount
            // Only rows after the first get top spacing, so the grid starts flush.
            if (row != 0) {
                outRect.top = verticalSpacing
            }

            // 每列分摊的总间距（两边 edgeSpacing + 内部间距，均分到每列）
            val itemSpacing = (edgeSpacing * 2 + innerSpacing) * 1.0f / spanCount
            // 当前列的左侧偏移：第一列为 edgeSpacing，最后一列右侧同样为 edgeSpacing
            val leftOffset = (horizontalSpacing - itemSpacing) * column + edgeSpacing
            // For columns 0 to 3, left is 50, 37.5, 25, 12.5 and right is 12.5, 25, 37.5, 50. Each
            // adjacent right-plus-left pair is 50, with rounding applied to halves.
            outRect.left = leftOffset.roundToInt()
            outRect.right = (itemSpacing - leftOffset).roundToInt()
        }
    }
}
