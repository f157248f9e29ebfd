/*
 * Configures the React Native host for the app. The module list is the autolinked packages plus
 * four packages added here, JavaScript loads from the "index" entry with developer support off,
 * and the new architecture and Hermes are on. reactHost is derived from that same host by calling
 * getDefaultReactHost on each access. onCreate sets up native library loading before loading the
 * new-architecture entry point.
 */
package com.melveno

import android.app.Application
import com.melveno.rntextsize.TextSizePackage
import extras.ExtraReactPackage
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactHost
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader

class MainApplication : Application(), ReactApplication {

  override val reactNativeHost: ReactNativeHost =
      object : DefaultReactNativeHost(this) {
        // A new PackageList is built on every call, and the four extra packages are appended after
        // the autolinked ones so their modules are registered alongside them.
        override fun getPackages(): List<ReactPackage> =
            PackageList(this).packages.apply {
              add(VolumeKeyReactPackage())
              add(TtsSettingsReactPackage())
              add(TextSizePackage())
              add(ExtraReactPackage())
            }

        override fun getJSMainModuleName(): String = "index"

        override fun getUseDeveloperSupport(): Boolean = false

        override val isNewArchEnabled: Boolean = true
        override val isHermesEnabled: Boolean = true
      }

  override val reactHost: ReactHost
    get() = DefaultReactHost.getDefaultReactHost(applicationContext, reactNativeHost)

  override fun onCreate() {
    super.onCreate()
    SoLoader.init(this, OpenSourceMergedSoMapping)
    DefaultNewArchitectureEntryPoint.load()
  }
}
