/*
 * Registers VolumeKeyControlModule with React Native: each call to createNativeModules builds a
 * fresh module for the given context, and no view managers are provided.
 */
package com.melveno

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

internal class VolumeKeyReactPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
            listOf(VolumeKeyControlModule(reactContext))

    override fun createViewManagers(
            reactContext: ReactApplicationContext
    ): List<ViewManager<*, *>> = emptyList()
}
