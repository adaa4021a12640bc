package com.dratabex.netdownloaddemo.netDown

import kotlinx.coroutines.flow.FlowCollector
import download.DownloadEvent

/**
 * Wraps e in a DownloadFailure event instead of throwing it.
 */
suspend fun downloadManagerDownload3(collector: FlowCollector<DownloadEvent>, e: Throwable) {
    collector.emit(DownloadEvent.DownloadFailure(e))
}
