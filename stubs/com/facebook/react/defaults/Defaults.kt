// Stand-in for React Native's defaults: the new architecture's entry point, host and delegate.
package com.facebook.react.defaults

import android.app.Application
import android.content.Context
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost
import com.facebook.soloader.SoLoader
import java.util.WeakHashMap

object DefaultNewArchitectureEntryPoint {
    @JvmStatic
    var fabricEnabled: Boolean = false
        private set

    @JvmStatic
    fun load() {
        SoLoader.loadLibrary("react_newarchdefaults")
        fabricEnabled = true
    }
}

abstract class DefaultReactNativeHost(application: Application) : ReactNativeHost(application) {
    open val isNewArchEnabled: Boolean = false
    open val isHermesEnabled: Boolean = true
}

object DefaultReactHost {
    private val hosts = WeakHashMap<ReactNativeHost, ReactHost>()

    /**
     * This stub keeps one ReactHost per ReactNativeHost in a weak map, while React Native caches a
     * single ReactHost and returns it whatever the later arguments.
     */
    @JvmStatic
    fun getDefaultReactHost(context: Context, reactNativeHost: ReactNativeHost): ReactHost =
        hosts.getOrPut(reactNativeHost) { ReactHost(context, reactNativeHost) }
}

open class DefaultReactActivityDelegate(
    activity: ReactActivity,
    mainComponentName: String,
    val fabricEnabled: Boolean,
) : ReactActivityDelegate(activity, mainComponentName)
