package com.dratabex.netdownloaddemo.netDown

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Retrofit
import com.example.autodriving.logic.tool.AppSettings
import download.DownloadEvent
import download.DownloadService

/**
 * Runs the request with execute(), which blocks the calling thread. A non-2xx response emits
 * DownloadFailure and returns; otherwise progress events follow, then DownloadComplete.
 */
suspend fun downloadManagerDownload2(url: String, file: File, collector: FlowCollector<DownloadEvent>) {
    val server = "http://" + AppSettings.get("server_host") + ":8080"
    val retrofit = Retrofit.Builder().baseUrl(server).build()
    val response = retrofit.create(DownloadService::class.java).downloadFile("$server${File.separator}$url").execute()
    if (!response.isSuccessful) {
        collector.emit(DownloadEvent.DownloadFailure(IOException(response.toString())))
        return
    }
    val body = response.body()!!
    val contentLength = body.contentLength()
    body.use { FileOutputStream(file).use { output ->
        val input = body.byteStream()
        val data = ByteArray(8 * 1024)
        var total: Long = 0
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
    collector.emit(DownloadEvent.DownloadComplete(file))
}
