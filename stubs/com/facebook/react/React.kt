// Stand-in for React Native's host: it starts the native modules of the app's packages when the
// activity is created. No JavaScript runs here: the main component's name is kept.
package com.facebook.react

import android.app.Activity
import android.app.Application
import android.content.Context
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.ViewManager

interface ReactApplication {
    val reactNativeHost: ReactNativeHost
    val reactHost: ReactHost
}

abstract class ReactNativeHost(protected val application: Application) {
    abstract fun getPackages(): List<ReactPackage>

    abstract fun getJSMainModuleName(): String

    abstract fun getUseDeveloperSupport(): Boolean
}

interface ReactPackage {
    fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule>

    fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<in Nothing, in Nothing>>
}

class ReactHost(private val context: Context, private val reactNativeHost: ReactNativeHost) {
    var mainComponentName: String? = null
        private set
    var currentReactContext: ReactContext? = null
        private set

    internal fun onHostCreate(activity: Activity, mainComponentName: String?) {
        this.mainComponentName = mainComponentName
        // The context and all native modules are built at once, during the activity's onCreate.
        // React Native starts them asynchronously, so there currentReactContext can still be null
        // at that point.
        val reactContext = currentReactContext ?: ReactApplicationContext(context).also { reactContext ->
            reactContext.nativeModules = reactNativeHost.getPackages()
                .flatMap { it.createNativeModules(reactContext) }
                .associateBy { it.getName() }
            currentReactContext = reactContext
        }
        reactContext.currentActivity = activity
    }

    internal fun onHostDestroy(activity: Activity) {
        currentReactContext?.takeIf { it.currentActivity === activity }?.currentActivity = null
    }
}

open class ReactActivityDelegate(private val activity: ReactActivity, val mainComponentName: String?) {
    private val reactHost: ReactHost
        get() = (activity.application as ReactApplication).reactHost

    fun onCreate() = reactHost.onHostCreate(activity, mainComponentName)

    fun onDestroy() = reactHost.onHostDestroy(activity)
}
