/*
 * Sets up process-wide services when the application starts. It publishes the application context
 * through a static field, sends XLog output to logcat and to files, and installs a CrashHandler as
 * the default uncaught-exception handler. Application.onCreate runs before any Activity, so later
 * code can rely on MyApplication.context and XLog being ready.
 */
package com.example.autodriving.logic.tool

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.XLog
import com.elvishew.xlog.flattener.ClassicFlattener
import com.elvishew.xlog.printer.AndroidPrinter
import com.elvishew.xlog.printer.file.FilePrinter
import crash.CrashHandler

class MyApplication : Application() {

    companion object{
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun onCreate() {
        super.onCreate()
        // Assigned first because the file printer's path below is built from it.
        context = applicationContext

        // Log configuration; unset formatters get their defaults
        val logConfig = LogConfiguration.Builder()
            .logLevel(LogLevel.ALL)
            .tag("QBHC_AutoDrive : ")
            .enableThreadInfo()
            .enableStackTrace(10)
            .build()

        // Logs go to the console and to files under filesDir/AutoLog
        val filePrinter = FilePrinter.Builder(context.getFilesDir().toString() + "/AutoLog")
            .flattener(ClassicFlattener())
            .build()
        XLog.init(logConfig, AndroidPrinter(), filePrinter)

        // Install the crash handler in front of the previous default handler
        if (CrashHandler.instance == null) {
            synchronized(CrashHandler::class.java) {
                if (CrashHandler.instance == null) {
                    CrashHandler.instance = CrashHandler()
                }
            }
        }
        val crashHandler = CrashHandler.instance
        if (crashHandler != null) {
            crashHandler.context = context
            // Read before setDefaultUncaughtExceptionHandler, otherwise it would capture the crash
            // handler itself.
            crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        }
    }

}
