/*
 * Creates an asynchronous Handler for a given Looper: on API 28 and later through
 * Handler.createAsync, before that through a reflected three-argument constructor, or as a plain
 * Handler when that constructor is missing. The main-looper coroutine dispatcher is built once
 * from it.
 */
package app.coroutines.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

import androidx.annotation.VisibleForTesting

import java.lang.reflect.Constructor

import kotlinx.coroutines.android.asCoroutineDispatcher

const val defaultFlag: Int = 0

@Volatile
private var choreographer: Choreographer? = null

// Main-looper dispatcher; stays null when it cannot be created
private val mainDispatcher = try {
    createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
} catch (e: Throwable) {
    // Any Throwable from the reflective calls gives a null dispatcher instead of failing
    // initialization.
    null
}

@VisibleForTesting
fun createHandler(looper: Looper): Handler {
    if (Build.VERSION.SDK_INT >= 28) {
        return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
    }
    // Hidden async constructor (Looper, Callback, boolean) on older platforms
    val constructor: Constructor<Handler> = try {
        Handler::class.java
            .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.java)
    } catch (ignored: NoSuchMethodException) {
        return Handler(looper)
    }
    // The third argument, true, requests asynchronous messages.
    return constructor.newInstance(looper, null, true)
}
