package com.dratabex.netdownloaddemo.netDown

import download.DownloadEvent
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object DownloadManager {

    private const val uriPath = "apkFiles/autoDrive/re.apk"

    /**
     * The catch wrapper surrounds the download flow, so its failures go to the second handler
     * instead of the collector, and the chain is tied to the background dispatcher.
     */
    fun download(destinationFile: File): Flow<DownloadEvent> =
        flow { downloadManagerDownload2(uriPath, destinationFile, this) }
            .catch { e -> downloadManagerDownload3(this, e) }
            .flowOn(Dispatchers.IO)
}
