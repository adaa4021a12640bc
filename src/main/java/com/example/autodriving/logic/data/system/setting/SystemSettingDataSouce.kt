/*
 * Polls AppStore's shared configuration and publishes the control and vehicle tuning values as a
 * stream of key/value snapshots. Each collector of datas runs its own endless loop and stops only
 * when its coroutine is cancelled. Keys are spelled as written here, not like the properties, e.g.
 * "pathforward" for pathForward.
 */
package com.example.autodriving.logic.data.system.setting

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import store.AppStore

class SystemSettingDataSouce {

    // Emits a snapshot of the current settings every 500 ms
    val datas: Flow<HashMap<String, Any>> = flow {
        while (true) {
            // A new map on every tick, so snapshots already emitted are never changed by later
            // reads.
            val dataAll: HashMap<String, Any> = hashMapOf()

            dataAll["pCtrl"] = AppStore.config.ctrl.pCtrl.value
            dataAll["pathforward"] = AppStore.config.ctrl.pathForward.value
            dataAll["moterSenssive"] = AppStore.config.ctrl.moterSenssive.value
            dataAll["usingfrontsen"] = AppStore.config.ctrl.usingFrontsen.value
            dataAll["inlineSensitive"] = AppStore.config.ctrl.inlineSensitive.value
            dataAll["rollP"] = AppStore.config.ctrl.rollP.value
            dataAll["weightoferr"] = AppStore.config.ctrl.weightoferr.value

            dataAll["farmtoolOffset"] = AppStore.config.vehicle.farmToolOffset.value

            emit(dataAll)
            delay(500)
        }
    }
}
