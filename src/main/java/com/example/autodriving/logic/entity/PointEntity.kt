package com.example.autodriving.logic.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A saved AB-line job: its origin, A and B points, size and recorded track (JSON list of PathPoint). */
@Entity
data class PointEntity(
    @PrimaryKey(autoGenerate = true) @JvmField var kid: Int,
    @JvmField var jobId: String,
    @JvmField var origin1: Double,
    @JvmField var origin2: Double,
    @JvmField var origin3: Double,
    @JvmField var a1: Double?,
    @JvmField var a2: Double?,
    @JvmField var b1: Double?,
    @JvmField var b2: Double?,
    @JvmField var width: Float,
    @JvmField var length: Float,
    @JvmField var area: Float,
    @JvmField var pathPoints: String
)
