/*
 * Supplies the packages to register; every read of packages builds a new mutable list holding one
 * KeyEventPackage.
 */
package com.facebook.react

import com.github.kevinejohn.keyevent.KeyEventPackage

/**
 * The autolinked packages, that is those of the native dependencies in package.json.
 */
class PackageList(private val reactNativeHost: ReactNativeHost) {
    val packages: MutableList<ReactPackage>
        get() = mutableListOf(KeyEventPackage())
}
