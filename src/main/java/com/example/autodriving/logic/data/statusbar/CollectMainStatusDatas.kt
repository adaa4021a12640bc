/*
 * Once per second, builds a zero-padded timestamp, stores it in ClockHolder, and emits labelled
 * status entries read from DriveStatsHolder and HexChecksum to the given collector. It runs until
 * the calling coroutine is cancelled.
 */
package com.example.autodriving.logic.data.statusbar

import clock.ClockHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import app.channel.DriveStatsHolder
import app.telemetry.HexChecksum
import app.vehicle.DataEntry
import java.util.Calendar

suspend fun StatusBarDataHolder.collectMainStatusDatas(collector: FlowCollector<List<DataEntry>>) {
    while (true) {
        val rightNow = Calendar.getInstance()
        val year = rightNow.get(Calendar.YEAR)
        // Calendar.MONTH counts from zero, so one is added; March reads 2 and becomes 3.
        val month = rightNow.get(Calendar.MONTH) + 1
        val day = rightNow.get(Calendar.DAY_OF_MONTH)
        val hour = rightNow.get(Calendar.HOUR_OF_DAY)
        val minute = rightNow.get(Calendar.MINUTE)
        val second = rightNow.get(Calendar.SECOND)
        // Values below 10 get a leading zero, so 7 becomes "07" and 12 stays 12.
        val monthStr = if (month < 10) "0$month" else month
        val dayStr = if (day < 10) "0$day" else day
        val hourStr = if (hour < 10) "0$hour" else hour
        val minuteStr = if (minute < 10) "0$minute" else minute
        val secondStr = if (second < 10) "0$second" else second
        // The hour joins the day with a colon, not a space.
        ClockHolder.timeText = "$year-$monthStr-$dayStr:$hourStr:$minuteStr:$secondStr"
        val status = arrayListOf(
            DataEntry("GPS状态", DriveStatsHolder.mode),
            DataEntry("卫星数量", DriveStatsHolder.status),
            DataEntry("基站状态", DriveStatsHolder.alarm),
            DataEntry("4G信号强度", DriveStatsHolder.level),
            DataEntry("速度", DriveStatsHolder.speed),
            DataEntry("幅宽", DriveStatsHolder.scale)
        )
        // The time entry is only listed when a time text is set
        ClockHolder.timeText?.let { status.add(DataEntry("时间", it)) }
        status.add(DataEntry("偏差", DriveStatsHolder.heading))
        status.add(DataEntry("信号类型", DriveStatsHolder.flagG))
        status.add(DataEntry("SIM卡类型", DriveStatsHolder.flagV))
        status.add(DataEntry("自动驾驶状态", HexChecksum.autoDriveState))
        collector.emit(status)
        // The delay comes after the emit, so the first list is sent at once.
        delay(1000)
    }
}
