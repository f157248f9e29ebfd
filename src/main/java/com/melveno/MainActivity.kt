package com.melveno

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.view.KeyEvent
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate
import com.github.kevinejohn.keyevent.KeyEventModule

class MainActivity : ReactActivity() {

    companion object {
        private var enabled = true
    }

    /**
     * Returns the name of the main component registered from JavaScript. This is used to schedule
     * rendering of the component.
     */
    override fun getMainComponentName(): String = "melveno"

    /** Returns the instance of the [ReactActivityDelegate]. */
    override fun createReactActivityDelegate(): ReactActivityDelegate =
        DefaultReactActivityDelegate(
            this,
            mainComponentName,
            DefaultNewArchitectureEntryPoint.fabricEnabled
        )

    /**
     * While volume key interception is enabled, the volume keys are consumed and the volume
     * itself is left unchanged.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The flag is process-wide and is switched from JavaScript through VolumeKeyControl.
        if (VolumeKeyControlModule.isVolumeKeyInterceptEnabled() && (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)) {
            val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // ADJUST_SAME leaves the level alone, and the flag suppresses the feedback sound and
            // vibration.
            audioManager.adjustVolume(AudioManager.ADJUST_SAME, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE)
            // Returning true consumes the key, so the system never applies its own volume change.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Every key-up, volume keys included, reaches KeyEventModule even while interception is
        // on.
        KeyEventModule.getInstance().onKeyUpEvent(keyCode, event)
        return super.onKeyUp(keyCode, event)
    }

    // Saved instance state is deliberately not passed on.
    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null means no saved view or fragment state is restored after the activity is
        // recreated.
        super.onCreate(null)
    }
}
