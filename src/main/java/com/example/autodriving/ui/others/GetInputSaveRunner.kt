/*
 * Bundles a coroutine scope, the input fragment and the entered text, and runs its save step on
 * the IO dispatcher.
 */
package com.example.autodriving.ui.others

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

internal class GetInputSaveRunner (
    val scope: CoroutineScope,
    val fragment: GetInputDialogFragment,
    val content: String,
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            //此处总是抛出空指针异常
            throw NullPointerException()
        }
        scope.cancel("mission finished")
    }
}
