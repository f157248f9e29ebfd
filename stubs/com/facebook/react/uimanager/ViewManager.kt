// Stand-in for React Native: the base of native views' managers.
package com.facebook.react.uimanager

abstract class ViewManager<T, C>
