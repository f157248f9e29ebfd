// Stand-in for React Native's SoLoader: no native library can be loaded on the JVM here, so
// loading one only checks that init ran first.
package com.facebook.soloader

import android.content.Context
import com.facebook.react.soloader.OpenSourceMergedSoMapping

object SoLoader {
    private var initialized = false

    @JvmStatic
    fun init(context: Context, mapping: OpenSourceMergedSoMapping) {
        initialized = true
    }

    @JvmStatic
    fun loadLibrary(name: String): Boolean {
        check(initialized) { "SoLoader.init() not yet called, cannot load $name" }
        // Returns true without loading anything; the real SoLoader loads the native library.
        return true
    }
}
