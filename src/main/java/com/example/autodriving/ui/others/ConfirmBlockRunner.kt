package com.example.autodriving.ui.others

import b3.m0_2
import kotlinx.coroutines.withContext

internal class ConfirmBlockRunner (private val fragment: ConfirmDialogFragment){
    suspend fun run() {
        // confirmBlock runs inside withContext, so run() returns only after it has finished.
        withContext(m0_2.b) {
            fragment.confirmBlock()
        }
    }
}
