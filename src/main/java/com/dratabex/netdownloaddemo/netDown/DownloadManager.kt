/*
 * Downloads the update file from the server on port 8080 and reports it as a cold Flow of
 * DownloadEvent: progress percentages, then the finished file, or a failure. Each collection
 * starts a new request. fetchFile streams the body straight into the destination file and emits as
 * it goes. emitFailure turns anything thrown upstream into a failure event, so collectors never
 * see an exception.
 */
package com.dratabex.netdownloaddemo.netDown

import com.example.autodriving.logic.tool.AppSettings
import download.DownloadEvent
import download.DownloadService
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Retrofit

object DownloadManager {

    private const val uriPath = "apkFiles/autoDrive/re.apk"

    /**
     * The catch wrapper surrounds the download flow, so its failures go to the second handler
     * instead of the collector, and the chain is tied to the background dispatcher.
     */
    fun download(destinationFile: File): Flow<DownloadEvent> =
        flow { fetchFile(uriPath, destinationFile, this) }
            .catch { e -> emitFailure(this, e) }
            .flowOn(Dispatchers.IO)
}

/**
 * Runs the request with execute(), which blocks the calling thread. A non-2xx response emits
 * DownloadFailure and returns; otherwise progress events follow, then DownloadComplete.
 */
private suspend fun fetchFile(url: String, file: File, collector: FlowCollector<DownloadEvent>) {
    // The host is read from settings on every download, so a changed host takes effect on the next
    // call.
    val server = "http://" + AppSettings.get("server_host") + ":8080"
    val retrofit = Retrofit.Builder().baseUrl(server).build()
    // A full URL passed through @Url overrides the base URL. File.separator is "/" on Android,
    // which gives server/apkFiles/autoDrive/re.apk.
    val response = retrofit.create(DownloadService::class.java).downloadFile("$server${File.separator}$url").execute()
    if (!response.isSuccessful) {
        collector.emit(DownloadEvent.DownloadFailure(IOException(response.toString())))
        return
    }
    // A successful response with no body throws here, and the catch in download turns that into a
    // DownloadFailure.
    val body = response.body()!!
    // A length of -1 (unknown) makes every percent negative, so no progress is emitted but the
    // file still completes. A length of 0 makes the division throw, which ends as a failure event.
    val contentLength = body.contentLength()
    // use closes both the body and the file, even when a read or an emit throws.
    body.use { FileOutputStream(file).use { output ->
        val input = body.byteStream()
        val data = ByteArray(8 * 1024)
        var total: Long = 0
        // The first read happens before the loop and the next one inside it, so the loop ends on
        // the -1 that marks the end of the stream.
        var count = input.read(data)
        var lastP = 0
        while (count >= 0) {
            total += count
            output.write(data, 0, count)
            count = input.read(data)
            //判断进度是否变化
            val p = (total * 100 / contentLength).toInt()
            // Emits only when the whole percent rises, so there are at most 100 progress events;
            // e.g. 4096 of 16384 bytes gives 25.
            if (p - lastP > 0) {
                lastP = p
                collector.emit(DownloadEvent.DownloadProgress(p))
            }
        }
    } }
    // Emitted after both streams are closed, so the file is complete on disk when the collector
    // sees this event.
    collector.emit(DownloadEvent.DownloadComplete(file))
}

/**
 * Wraps e in a DownloadFailure event instead of throwing it.
 */
private suspend fun emitFailure(collector: FlowCollector<DownloadEvent>, e: Throwable) {
    // Emits through the catch operator's collector, so the failure reaches downstream as an
    // ordinary last event and the flow then ends.
    collector.emit(DownloadEvent.DownloadFailure(e))
}
