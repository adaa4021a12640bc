package com.example.autodriving.logic.tool

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import app.telemetry.ThreadFormatter
import backup.BackupPolicy
import border.BorderFormatter
import console.ConsolePrinter
import crash.CrashHandler
import file.FilePrinter
import flatten.LogFlattener
import format.TextFormatter
import logger.LogConfig
import logger.LogManager
import logger.Logger
import platform.Platform
import printer.Printer
import printer.PrinterSet
import rule.BackupRule

class MyApplication : Application() {

    companion object{
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun onCreate() {
        super.onCreate()
        context = applicationContext

        // Log configuration; unset formatters get their defaults
        val logConfigBuilder = LogConfig.Builder()
        logConfigBuilder.logLevel = Int.MIN_VALUE
        logConfigBuilder.threadInfoEnabled = true
        logConfigBuilder.stackTraceEnabled = true
        logConfigBuilder.stackTraceOrigin = null
        logConfigBuilder.stackTraceDepth = 10
        logConfigBuilder.tag = "QBHC_AutoDrive : "
        if (logConfigBuilder.jsonFormatter == null) {
            logConfigBuilder.jsonFormatter = ConsolePrinter()
        }
        if (logConfigBuilder.xmlFormatter == null) {
            logConfigBuilder.xmlFormatter = TextFormatter()
        }
        if (logConfigBuilder.throwableFormatter == null) {
            logConfigBuilder.throwableFormatter = ConsolePrinter()
        }
        if (logConfigBuilder.threadFormatter == null) {
            logConfigBuilder.threadFormatter = ThreadFormatter()
        }
        if (logConfigBuilder.stackTraceFormatter == null) {
            logConfigBuilder.stackTraceFormatter = TextFormatter()
        }
        if (logConfigBuilder.borderFormatter == null) {
            logConfigBuilder.borderFormatter = BorderFormatter()
        }
        if (logConfigBuilder.objectFormatters == null) {
            logConfigBuilder.objectFormatters = HashMap(Platform.current.defaultFormatters())
        }
        val logConfig = LogConfig(logConfigBuilder)

        // Logs go to the console and to files under filesDir/AutoLog
        val flattener = LogFlattener()
        val consolePrinter = ConsolePrinter()
        val filePrinterBuilder = FilePrinter.Builder(context.getFilesDir().toString() + "/AutoLog")
        filePrinterBuilder.flattener = flattener
        if (filePrinterBuilder.nameGenerator == null) {
            filePrinterBuilder.nameGenerator = ConsolePrinter()
        }
        if (filePrinterBuilder.backupStrategy == null) {
            filePrinterBuilder.backupStrategy = BackupPolicy(BackupRule())
        }
        if (filePrinterBuilder.cleanStrategy == null) {
            filePrinterBuilder.cleanStrategy = ConsolePrinter()
        }
        val printers: Array<Printer> = arrayOf(consolePrinter, FilePrinter(filePrinterBuilder))

        if (LogManager.initialized) {
            Platform.current.warnReinitialized()
        }
        LogManager.initialized = true
        val printerSet = PrinterSet(*printers)
        LogManager.logger = Logger(logConfig, printerSet)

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
            crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        }
    }

}
