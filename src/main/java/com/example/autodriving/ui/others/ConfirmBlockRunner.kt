/*
 * Runs the fragment's confirmBlock on the IO dispatcher, suspending the caller until the block
 * returns.
 */
package com.example.autodriving.ui.others

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ConfirmBlockRunner (private val fragment: ConfirmDialogFragment){
    suspend fun run() {
        withContext(Dispatchers.IO) {
            fragment.confirmBlock()
        }
    }
}
