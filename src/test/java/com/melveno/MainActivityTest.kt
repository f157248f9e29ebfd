/*
 * Drives MainActivity under Robolectric at xxhdpi, where density is 3. Each native module is
 * reached through the React context that creating the activity starts. JUnit builds a new test
 * instance, and so a new activity, for every test. Modules answer through the Result promise, and
 * key presses go straight to the activity's onKeyDown and onKeyUp.
 */
package com.melveno

import android.content.Intent
import android.media.AudioManager
import android.view.KeyEvent
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.Promise
import com.melveno.rntextsize.TextSizeModule
import com.melveno.statusbar.StatusBarModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xxhdpi")
class MainActivityTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()
    private val reactHost = (activity.application as ReactApplication).reactHost
    /**
     * setup() has already run onCreate, which gives the host its context, so the !! holds.
     */
    private val reactContext = reactHost.currentReactContext!!

    @Suppress("UNCHECKED_CAST")
    private fun <T> module(name: String) = reactContext.getNativeModule(name) as T

    /**
     * Keeps only the last resolved value and the rejection code; messages and throwables are
     * dropped.
     */
    private class Result : Promise {
        var value: Any? = null
        var code: String? = null
        override fun resolve(value: Any?) { this.value = value }
        override fun reject(code: String, message: String?) { this.code = code }
        override fun reject(code: String, throwable: Throwable?) { this.code = code }
    }

    private fun key(keyCode: Int, action: Int = KeyEvent.ACTION_DOWN) = KeyEvent(action, keyCode)

    /**
     * The interception switch is set through the class, not a module instance, so it outlives a
     * test. It is turned off after every test so the next one starts without interception.
     */
    @After
    fun interceptionOff() = VolumeKeyControlModule.setVolumeKeyInterceptEnabled(false)

    @Test
    fun launches() {
        assertEquals("melveno", reactHost.mainComponentName)
        for (name in listOf("KeyEventModule", "VolumeKeyControl", "TtsSettings", "TextSize", "StatusBarModule")) {
            assertNotNull(name, reactContext.getNativeModule(name))
        }
    }

    @Test
    fun volumeKeysAreConsumedOnlyWhileIntercepting() {
        val audioManager = activity.getSystemService(AudioManager::class.java)!!
        val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val volumeKeyControl = module<VolumeKeyControlModule>("VolumeKeyControl")
        volumeKeyControl.startInterceptingVolumeKeys()
        for (keyCode in listOf(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN)) {
            // While intercepting, both volume keys are reported as handled. The unchanged music
            // volume then shows that they did not change the stream.
            assertTrue(activity.onKeyDown(keyCode, key(keyCode)))
        }
        assertEquals(volume, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
        // Other keys are not consumed, and once interception stops the volume keys pass through
        // again.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, key(KeyEvent.KEYCODE_A)))
        volumeKeyControl.stopInterceptingVolumeKeys()
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, key(KeyEvent.KEYCODE_VOLUME_UP)))
    }

    @Test
    fun keyUpReachesJavaScriptWhileIntercepting() {
        module<VolumeKeyControlModule>("VolumeKeyControl").startInterceptingVolumeKeys()
        // Only the release is sent. The stub bridge logs each event emitted to JavaScript under
        // ReactNativeJS as its name and data, and the check reads those logs back. keyCode=25 is
        // KEYCODE_VOLUME_DOWN.
        activity.onKeyUp(KeyEvent.KEYCODE_VOLUME_DOWN, key(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent.ACTION_UP))
        val events = ShadowLog.getLogsForTag("ReactNativeJS").map { it.msg }
        assertTrue(events.toString(), events.any { it.startsWith("onKeyUp ") && "keyCode=25" in it })
    }

    @Test
    fun opensTtsSettings() {
        module<TtsSettingsModule>("TtsSettings").openTtsSettings()
        val intent = shadowOf(activity.application).nextStartedActivity
        assertEquals("com.android.settings.TTS_SETTINGS", intent.action)
        // The intent is read from the application, where the start was recorded. The flags are
        // compared whole, so any flag besides FLAG_ACTIVITY_NEW_TASK fails.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags)
    }

    @Test
    fun safeAreaInsetsInDpUntilTheActivityIsGone() {
        val statusBar = module<StatusBarModule>("StatusBarModule")
        val insets = Result().also { statusBar.getSafeAreaInsets(it) }.value as Map<*, *>
        assertEquals(3.0, insets["density"])
        assertTrue(insets["topPx"] as Int > 0 && insets["bottomPx"] as Int > 0)
        // Insets are pixels divided by 3 and rounded to two decimals; for example, 73 px gives
        // 24.33.
        assertEquals(Math.round(insets["topPx"] as Int / 3.0 * 100) / 100.0, insets["top"])
        assertEquals(Math.round(insets["bottomPx"] as Int / 3.0 * 100) / 100.0, insets["bottom"])
        // Destroying the activity clears the context's current activity, so the module then
        // rejects with E_ACTIVITY.
        controller.destroy()
        assertEquals("E_ACTIVITY", Result().also { statusBar.getSafeAreaInsets(it) }.code)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun measuresTextByLengthAndFontSize() {
        val textSize = module<TextSizeModule>("TextSize")
        fun measure(text: String, fontSize: Double, size: String) =
            Result().also { textSize.measure(text, fontSize, it) }.value.let { (it as Map<*, *>)[size] as Double }
        assertTrue(measure("Hello", 14.0, "width") > measure("Hi", 14.0, "width"))
        assertTrue(measure("Hi", 28.0, "height") > measure("Hi", 14.0, "height"))
    }
}
