/*
 * Lets JavaScript switch volume-key interception on and off by setting a flag that starts false
 * and is held in the companion object. Because the flag lives there, every module instance shares
 * it, and native code such as the activity's key handling can read it through the static getter
 * without holding a module reference.
 */
package com.melveno

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class VolumeKeyControlModule(reactContext: ReactApplicationContext) :
        ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String = "VolumeKeyControl"

    companion object {
        private var isVolumeKeyInterceptEnabled: Boolean = false

        @JvmStatic
        fun isVolumeKeyInterceptEnabled(): Boolean = isVolumeKeyInterceptEnabled

        @JvmStatic
        fun setVolumeKeyInterceptEnabled(enabled: Boolean) {
            isVolumeKeyInterceptEnabled = enabled
        }
    }

    @ReactMethod
    fun startInterceptingVolumeKeys() {
        setVolumeKeyInterceptEnabled(true)
    }

    @ReactMethod
    fun stopInterceptingVolumeKeys() {
        setVolumeKeyInterceptEnabled(false)
    }
}
