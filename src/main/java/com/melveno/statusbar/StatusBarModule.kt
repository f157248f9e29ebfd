/*
 * Reports the current activity's top and bottom system-bar insets to JavaScript through a promise.
 * It reads the window insets, using the typed systemBars API on Android 11 and later and the older
 * per-side fields before that. For any side that comes out zero, it falls back to the platform's
 * status-bar or navigation-bar dimension resource. The result carries pixel values, dp values and
 * the density. A missing activity or any exception rejects the promise.
 */
package com.melveno.statusbar

import android.os.Build
import android.view.WindowInsets
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import kotlin.math.roundToInt

class StatusBarModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        return "StatusBarModule"
    }

    @ReactMethod
    fun getSafeAreaInsets(promise: Promise) {
        try {
            val activity = currentActivity
            if (activity == null) {
                promise.reject("E_ACTIVITY", "Activity is null")
                return
            }

            // rootWindowInsets is null while the decor view is not attached, so both insets then
            // stay zero and only the resource fallbacks apply.
            val insets = activity.window.decorView.rootWindowInsets

            var topInset = 0
            var bottomInset = 0

            if (insets != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // API 30+
                    val systemBarInsets = insets.getInsets(WindowInsets.Type.systemBars())
                    topInset = systemBarInsets.top
                    bottomInset = systemBarInsets.bottom
                } else {
                    // For older API levels, use deprecated methods
                    @Suppress("DEPRECATION")
                    topInset = insets.systemWindowInsetTop
                    @Suppress("DEPRECATION")
                    bottomInset = insets.systemWindowInsetBottom
                }
            }

            // If insets are 0, try to get status bar height from resources
            if (topInset == 0) {
                val resourceId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
                // getIdentifier returns 0 when no such resource exists, so the inset is then left
                // at zero.
                if (resourceId > 0) {
                    topInset = activity.resources.getDimensionPixelSize(resourceId)
                }
            }

            // If the bottom inset is 0, fall back to the navigation bar height
            if (bottomInset == 0) {
                val resourceId = activity.resources.getIdentifier("navigation_bar_height", "dimen", "android")
                if (resourceId > 0) {
                    bottomInset = activity.resources.getDimensionPixelSize(resourceId)
                }
            }

            // Convert pixels to density-independent pixels, rounded to two decimals
            val density = activity.resources.displayMetrics.density
            // Multiplying by 100 before rounding and then dividing by 100.0 keeps two decimals: 63
            // px at density 2.625 gives 24.0 dp, and 100 px at 2.625 gives 38.1 dp.
            val topDp = (topInset / density * 100).roundToInt() / 100.0
            val bottomDp = (bottomInset / density * 100).roundToInt() / 100.0

            val map = Arguments.createMap()
            map.putDouble("top", topDp)
            map.putDouble("bottom", bottomDp)
            map.putInt("topPx", topInset)
            map.putInt("bottomPx", bottomInset)
            map.putDouble("density", density.toDouble())

            promise.resolve(map)
        } catch (e: Exception) {
            promise.reject("E_SAFEAREA", e)
        }
    }
}
