/*
 * Handles a tap on a job row. After the user confirms, and only if the row's job differs from the
 * one already in RouteState, it loads the full record by key and copies its fields and parsed path
 * into the shared RouteState. It then rebuilds the points, forces the job id to 14 characters and
 * sends one hex frame built by reading those values back from RouteState. The order is required:
 * fields, then rebuild, then id length, then encoding. A toast follows on the main thread whether
 * or not anything was sent.
 */
package com.example.autodriving.ui.job.manager

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.example.autodriving.logic.tool.MyApplication
import com.example.autodriving.ui.others.ConfirmDialogFragment
import com.google.gson.reflect.TypeToken
import app.point.dao.PointDao
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.PathPoint
import app.telemetry.RouteState
import app.telemetry.HexChecksum.checksum
import app.telemetry.PacketCodec.doubleToHex
import app.telemetry.PacketCodec.floatToHex
import app.telemetry.PacketCodec.zeros as padding
import app.telemetry.PacketCodec.send
import util.HexUtil.toHex
import util.IdFormatter
import util.JsonUtils

/**
 * One instance per ViewHolder. It reads the row's data through the holder's current adapter
 * position, not a position fixed at creation.
 */
class ItemLoadClickListener(
    private val parent: ViewGroup,
    private val pointDao: PointDao,
    private val holder: JmAdapter.ViewHolder,
    val adapter: JmAdapter
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The confirm block is a suspend lambda, because it calls withContext below.
        val dialog = ConfirmDialogFragment("是否加载？", confirmBlock = {
            // 仅当所选任务不是当前任务时才重新加载并下发
            if (adapter.items[holder.adapterPosition].jobId != IdFormatter.format(RouteState.jobId)) {

                val entity = pointDao.getById(adapter.items[holder.adapterPosition].kid)
                // Dashes and colons are stripped, so a stored id "AB-12:34" becomes "AB1234" (6
                // characters) before the length step.
                RouteState.jobId = entity.jobId.replace("-", "").replace(":", "")
                RouteState.origin1 = entity.origin1
                RouteState.origin2 = entity.origin2
                RouteState.origin3 = entity.origin3
                // A null a1, a2, b1 or b2 in the stored record throws here.
                RouteState.a1 = entity.a1!!
                RouteState.a2 = entity.a2!!
                RouteState.b1 = entity.b1!!
                RouteState.b2 = entity.b2!!
                RouteState.width = entity.width
                RouteState.length = entity.length
                RouteState.area = entity.area
                // The TypeToken keeps the generic element type, so Gson builds PathPoint objects
                // inside a CopyOnWriteArrayList.
                RouteState.pointList = JsonUtils.gson.fromJson<CopyOnWriteArrayList<PathPoint>>(
                    entity.pathPoints,
                    object :
                        TypeToken<CopyOnWriteArrayList<PathPoint>>() {}.type
                )
                Log.d("JmAdapter", "${RouteState.describe()}onCreateViewHolder: ")
                Log.d(
                    "JmAdapter",
                    "${entity.pathPoints}onCreateViewHolder 读取: "
                )

                // Runs after pointList is replaced, so it works on the newly loaded list.
                RouteState.rebuildPoints()
                // 任务编号固定为 14 位
                if (RouteState.jobId.length < 14) {
                    // A 6-character id gets padding(8) appended, bringing it to exactly 14.
                    RouteState.jobId += padding(14 - RouteState.jobId.length)
                } else if (RouteState.jobId.length > 14) {
                    // Longer ids keep only their first 14 characters.
                    RouteState.jobId = RouteState.jobId.substring(0, 14)
                }
                // trimIndent drops the raw string's leading newline, so the body starts with
                // "4409". That is followed by width as float hex and the three origins as double
                // hex.
                var msgContent = """
4409${floatToHex(RouteState.width)}${doubleToHex(RouteState.origin1)}${doubleToHex(RouteState.origin2)}${doubleToHex(RouteState.origin3)}""".trimIndent()

                // a1 to b2 are narrowed from Double to Float, so they are sent at float precision.
                // Length, area, the job id bytes and a closing "2a" follow.
                msgContent += "${floatToHex(RouteState.a1.toFloat())}" +
                        "${floatToHex(RouteState.a2.toFloat())}" +
                        "${floatToHex(RouteState.b1.toFloat())}" +
                        "${floatToHex(RouteState.b2.toFloat())}" +
                        "${floatToHex(RouteState.length)}" +
                        "${floatToHex(RouteState.area)}" +
                        "${toHex(RouteState.jobId.toByteArray())}2a"
                // The checksum covers only the body, not the "eb90" header or the "00" byte.
                val msg = "eb90$msgContent" +
                        "00" +
                        checksum(msgContent)
                send(msg)
            }
            withContext(Dispatchers.Main) {
                // Shown even when the job was already current and nothing was sent.
                Toast.makeText(MyApplication.context, "加载成功", Toast.LENGTH_SHORT).show()
                Log.d("JmAdapter", "${RouteState.describe()}onCreateViewHolder: ")
            }
        })
        dialog.show((parent.context as AppCompatActivity).supportFragmentManager, "ConfirmLoad")
    }
}
