/*
 * Application subclass whose onCreate only runs the default platform startup.
 */
package com.dratabex.netdownloaddemo.tool

import android.app.Application

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
    }
}
