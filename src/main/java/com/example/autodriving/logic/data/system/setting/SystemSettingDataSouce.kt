package com.example.autodriving.logic.data.system.setting

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.config.AppStore

class SystemSettingDataSouce {

    // Emits a snapshot of the current settings every 500 ms
    val datas: Flow<HashMap<String, Any>> = flow {
        while (true) {
            val dataAll: HashMap<String, Any> = hashMapOf()

            dataAll["pCtrl"] = AppStore.config.ctrl.pCtrl.value
            dataAll["pathforward"] = AppStore.config.ctrl.pathForward.value
            dataAll["moterSenssive"] = AppStore.config.ctrl.motorSensitive.value
            dataAll["usingfrontsen"] = AppStore.config.ctrl.usingFrontSensor.value
            dataAll["inlineSensitive"] = AppStore.config.ctrl.inlineSensitive.value
            dataAll["rollP"] = AppStore.config.ctrl.rollP.value
            dataAll["weightoferr"] = AppStore.config.ctrl.weightOfErr.value

            dataAll["farmtoolOffset"] = AppStore.config.vehicle.farmToolOffset.value

            emit(dataAll)
            delay(500)
        }
    }
}
