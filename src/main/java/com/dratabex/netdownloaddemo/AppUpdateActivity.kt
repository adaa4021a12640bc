/*
 * Hosts the APK update screen: on creation the activity sets a Compose tree that wraps the
 * download UI in the app theme and a full-screen surface in the theme's background colour.
 */
package com.dratabex.netdownloaddemo

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import com.dratabex.netdownloaddemo.ui.theme.NetDownloadDemoTheme

class AppUpdateActivity : ComponentActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            NetDownloadDemoTheme {
                // A surface container using the 'background' color from the theme
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colors.background
                ) {
                    // The activity itself is the Context used for the cache path and for launching
                    // the installer.
                    GetApk(this)
                }
            }
        }
    }
}
