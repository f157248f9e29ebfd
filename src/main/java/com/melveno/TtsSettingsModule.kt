/*
 * Exposes to JavaScript, under the name "TtsSettings", a call that opens the system text-to-speech
 * settings screen; the new-task flag is required because the activity is started from the
 * application context rather than from an activity.
 */
package com.melveno

import android.content.Intent
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class TtsSettingsModule(reactContext: ReactApplicationContext) :
        ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String = "TtsSettings"

    @ReactMethod
    fun openTtsSettings() {
        val intent = Intent("com.android.settings.TTS_SETTINGS")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        reactApplicationContext.startActivity(intent)
    }
}
