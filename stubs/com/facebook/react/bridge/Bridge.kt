// Stand-in for React Native's bridge: native modules, their context and the values they hand to
// JavaScript. No JavaScript runs here, so events sent to it are written to the Android log.
package com.facebook.react.bridge

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import com.facebook.react.modules.core.DeviceEventManagerModule

@Target(AnnotationTarget.FUNCTION)
annotation class ReactMethod

interface JavaScriptModule

interface NativeModule {
    fun getName(): String
}

open class ReactContext(base: Context) : ContextWrapper(base) {
    var currentActivity: Activity? = null
        internal set
    internal var nativeModules: Map<String, NativeModule> = emptyMap()

    fun getNativeModule(moduleName: String): NativeModule? = nativeModules[moduleName]

    // The host creates a context only once it runs.
    fun hasActiveCatalystInstance(): Boolean = true

    /**
     * Asking for any interface other than RCTDeviceEventEmitter throws ClassCastException here,
     * whereas React Native returns a proxy for any JavaScript module.
     */
    fun <T : JavaScriptModule> getJSModule(jsInterface: Class<T>): T =
        jsInterface.cast(DeviceEventManagerModule.RCTDeviceEventEmitter { eventName, data ->
            Log.i("ReactNativeJS", "$eventName $data")
        })
}

class ReactApplicationContext(context: Context) : ReactContext(context.applicationContext)

abstract class ReactContextBaseJavaModule(val reactApplicationContext: ReactApplicationContext) : NativeModule {
    val currentActivity: Activity?
        get() = reactApplicationContext.currentActivity
}

interface Promise {
    fun resolve(value: Any?)

    fun reject(code: String, message: String?)

    fun reject(code: String, throwable: Throwable?)
}

interface WritableMap {
    fun putDouble(key: String, value: Double)

    fun putInt(key: String, value: Int)

    fun putString(key: String, value: String?)
}

/**
 * This is a plain HashMap, so tests can read it as a Map; React Native's WritableNativeMap is not
 * a java.util.Map.
 */
class WritableNativeMap : HashMap<String, Any?>(), WritableMap {
    override fun putDouble(key: String, value: Double) { put(key, value) }

    override fun putInt(key: String, value: Int) { put(key, value) }

    override fun putString(key: String, value: String?) { put(key, value) }
}

object Arguments {
    @JvmStatic
    fun createMap(): WritableMap = WritableNativeMap()
}
