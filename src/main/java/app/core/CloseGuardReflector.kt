/*
 * Reaches dalvik.system.CloseGuard through reflection: get() looks up its methods once, openHandle
 * returns a guard marked open with a path, and warnIfOpen later takes that guard. Failures give
 * null or false instead of throwing.
 */
package app.core

import android.annotation.SuppressLint
import java.lang.reflect.Method

@SuppressLint("DiscouragedPrivateApi")
internal class CloseGuardReflector(
    private val getMethod: Method?,
    private val openMethod: Method?,
    private val warnIfOpenMethod: Method?,
) {
    companion object {
        // Looks the CloseGuard methods up by reflection; any that cannot be found stays null.
        fun get(): CloseGuardReflector {
            // All start null, so a lookup that fails partway keeps the methods already found and
            // leaves the rest null.
            var getter: Method? = null
            var open: Method? = null
            var warnIfOpen: Method? = null
            try {
                val clazz = Class.forName("dalvik.system.CloseGuard")
                getter = clazz.getMethod("get") as Method
                open = clazz.getMethod("open", String::class.java) as Method
                warnIfOpen = clazz.getMethod("warnIfOpen") as Method
            } catch (ignored: Exception) {
                // Ignored.
            }

            return CloseGuardReflector(getter, open, warnIfOpen)
        }
    }

    /**
     * Null when get was not found or any call throws; if only open is missing, the !! throws
     * inside the try and null is returned.
     */
    fun openHandle(path: String): Any? {
        val method = getMethod
        if (method != null) {
            try {
                val cg = method.invoke(null)
                openMethod!!.invoke(cg, path)
                return cg
            } catch (ignored: Exception) {
                // Ignored.
            }

        }
        return null
    }

    /**
     * True only when a non-null guard's warnIfOpen call returned normally.
     */
    fun warnIfOpen(closeGuard: Any?): Boolean {
        var reported = false
        if (closeGuard != null) {
            try {
                warnIfOpenMethod!!.invoke(closeGuard)
                reported = true
            } catch (ignored: Exception) {
                // Ignored.
            }

        }
        return reported
    }
}
