/*
 * Loading the companion calls NativeLoader.initialize once and stores true in begin.
 */
package app.core

interface Bootstrap2<out R> {

    companion object {
        val begin = beginOnce()
        fun beginOnce(): Boolean {
            NativeLoader.initialize()
            return true
        }
    }

}
