/*
 * Hands React Native the text-size module. Each call to createNativeModules builds a new
 * TextSizeModule on the given context, which JavaScript then finds under the name "TextSize".
 */
package com.melveno.rntextsize

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/**
 * Exposes only the TextSize native module and registers no view managers.
 */
internal class TextSizePackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
            listOf(TextSizeModule(reactContext))

    override fun createViewManagers(
            reactContext: ReactApplicationContext
    ): List<ViewManager<*, *>> = emptyList()
}
