/*
 * Hands React Native a new StatusBarModule on the given context at each call to
 * createNativeModules. The status bar module reaches the app only through this package.
 */
package extras

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.melveno.statusbar.StatusBarModule

/**
 * Exposes only the StatusBarModule native module and registers no view managers.
 */
internal class ExtraReactPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
            listOf(StatusBarModule(reactContext))

    override fun createViewManagers(
            reactContext: ReactApplicationContext
    ): List<ViewManager<*, *>> = emptyList()
}
