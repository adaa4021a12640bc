package com.example.autodriving.logic.data.others

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import app.telemetry.CalibrationData

/**
 * Provides job identifier status data source.
 */
class JobIdStatusSource {

    /**
     * Real-time job id status emitting updates every 100ms.
     */
    val jobBoardIdStatus = flow {
        // Emits once before the loop so collectors get a value immediately instead of waiting the
        // first 100ms.
        emit(CalibrationData.jobId)

        while (true) {
            delay(100)
            emit(CalibrationData.jobId)
        }
    }
}
