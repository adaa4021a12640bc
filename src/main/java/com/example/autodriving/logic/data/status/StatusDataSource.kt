/*
 * Reads the labels held by DisplayFormats once per second and emits them as a new list of strings.
 * Each emission is a separate snapshot.
 */
package com.example.autodriving.logic.data.status

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import app.telemetry.DisplayFormats as p
import java.util.ArrayList

class StatusDataSource {
    /**
     * The status data source.
     */
    val showDatas = flow<List<String>> {
        // Loops until the collecting coroutine is cancelled.
        while (true) {
            val list = ArrayList<String>()
            list.add(p.label0)
            list.add(p.label1)
            list.add(p.label2)
            list.add(p.label3)
            list.add(p.label4)
            list.add(p.label5)
            list.add(p.label6)
            // A literal "null" string sits at index 7, so label7 onward each appear one index
            // after their number.
            list.add("null")
            list.add(p.label7)
            list.add(p.label8)
            list.add(p.label9)
            list.add(p.label10)
            list.add(p.label11)
            list.add(p.label12)
            list.add(p.label13)
            list.add(p.label14)
            list.add(p.label15)
            list.add(p.label16)
            list.add(p.label17)
            list.add(p.label18)
            list.add(p.label19)
            list.add(p.label20)
            emit(list)
            delay(1000)
        }
    }
}
