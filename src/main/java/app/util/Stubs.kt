/*
 * Static helpers that do no work: wrapRunnable returns its argument unchanged, isSupported reports
 * false, both lookups yield null, and the other calls ignore their arguments.
 */
package app.util

object Stubs {
    @JvmStatic
    fun wrapRunnable(runnable: Runnable?, name: String?): Runnable? = runnable

    @JvmStatic
    fun isSupported(): Boolean = false

    @JvmStatic
    fun requireThrowable(target: Any?, throwable: Throwable) {}

    @JvmStatic
    fun lookup(key: String?): Any? = null

    @JvmStatic
    fun lookupValue(target: Any?, key: String?): Any? = null

    @JvmStatic
    fun consume(value: Any?) {}
}
