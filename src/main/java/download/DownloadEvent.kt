/*
 * Sealed, so a when over DownloadEvent can cover all three cases without an else.
 */
package download

import java.io.File

/** What a download reports: its progress in percent, its failure, or the finished file. */
sealed class DownloadEvent {
    data class DownloadProgress(val progress: Int) : DownloadEvent()
    data class DownloadFailure(val throwable: Throwable) : DownloadEvent() {
        /**
         * Read from the throwable each time, and null when it has no message.
         */
        val message: String? get() = throwable.message
    }
    data class DownloadComplete(val file: File) : DownloadEvent()
}
