/*
 * Downloads an APK into the cache directory and then opens the system installer for it. A button
 * click starts a coroutine that collects DownloadManager's event flow for temp.apk. Each event
 * updates three remembered state values: the progress fraction, the button label and the enabled
 * flag. These values drive recomposition of the button and the progress bar. Failure and
 * completion both reset progress and re-enable the button, and completion also builds a view
 * intent for the file. The JvmName annotation fixes the generated class name for these top-level
 * functions.
 */
@file:JvmName("AppUpdateActivityKt")

package com.dratabex.netdownloaddemo

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import com.dratabex.netdownloaddemo.netDown.DownloadManager
import java.io.File
import kotlinx.coroutines.launch
import download.DownloadEvent

@Composable
fun GetApk(context: Context) {
    // Coroutines launched from this scope are cancelled when GetApk leaves the composition, which
    // also stops collecting the download.
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = Modifier.height(500.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Held with remember, so these values survive recomposition but not recreation of the
        // activity.
        var pro by remember { mutableStateOf(0f) }
        var text by remember { mutableStateOf("更新") }
        var isClick by remember { mutableStateOf(true) }
        Button(
            onClick = {
                coroutineScope.launch {
                    Log.d("AppUpdateActivity", "GetApk: ${Thread.currentThread().name}")
                    // The button is disabled before collecting starts, so a second click cannot
                    // start a parallel download into the same file; only the failure and complete
                    // branches turn it back on.
                    isClick = false
                    DownloadManager.download(
                        File(context.cacheDir.toString() + "/temp.apk")
                    ).collect { event ->
                        when (event) {
                            is DownloadEvent.DownloadProgress -> {
                                // Converts a percentage into the 0–1 range the indicator expects,
                                // e.g. progress 45 gives 0.45.
                                pro = (event.progress.toFloat() / 100)
                                text = "下载中"
                                Log.d(
                                    "AppUpdateActivity",
                                    "GetApk: progress: ${event.progress} value  ${pro}"
                                )
                            }

                            is DownloadEvent.DownloadFailure -> {
                                Log.d("AppUpdateActivity", "GetApk: ERROR ${event.message}")
                                text = "更新"
                                pro = 0f
                                isClick = true
                            }

                            is DownloadEvent.DownloadComplete -> {
                                Log.d("AppUpdateActivity", "GetApk: FINISH")
                                text = "下载完成"
                                isClick = true
                                pro = 0f
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    val file = File(context.cacheDir.toString() + "/temp.apk")
                                    val intent = Intent(Intent.ACTION_VIEW)
                                    val contentUri: Uri =
                                        FileProvider.getUriForFile(
                                            context,
                                            "com.dratabex.netdownloaddemo.fileprovider",
                                            file
                                        )
                                    // NEW_TASK is needed when an activity is started from a
                                    // context that may not be an Activity.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    // Lets the installer read the content URI, which it could not
                                    // otherwise open.
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                    intent.setDataAndType(
                                        contentUri,
                                        "application/vnd.android.package-archive"
                                    )
                                    context.startActivity(intent)
                                } else {
                                    val file = File(context.cacheDir.toString() + "/temp.apk")
                                    Log.d("AppUpdateActivity", "GetApk: ${file.path}")
                                    try {
                                        // Makes the cached file world-readable so the installer,
                                        // running as another app, can open it through the plain
                                        // file URI; any failure is only printed, and the install
                                        // is attempted anyway.
                                        val out: Process =
                                            Runtime.getRuntime().exec("chmod 755 " + "$file")
                                        out.waitFor()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    val intent = Intent(Intent.ACTION_VIEW)
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                    intent.setDataAndType(
                                        Uri.fromFile(file),
                                        "application/vnd.android.package-archive"
                                    )
                                    context.startActivity(intent)
                                }
                            }
                        }
                    }
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp)
                .padding(20.dp),
            enabled = isClick
        ) {
            Text(text)
        }
        // The bar is hidden whenever progress is exactly zero, which covers the start and the
        // resets after failure or completion.
        if (pro != 0f) {
            LinearProgressIndicator(
                progress = pro, modifier = Modifier.fillMaxWidth()
            )
        }
    }

}
