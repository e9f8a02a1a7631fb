/*
 * File-error callback that rethrows the given IOException unchanged; the Nothing return type means
 * it never returns normally.
 */
package app.core

import java.io.File
import java.io.IOException

class ThrowingHandler internal constructor() : (File, IOException) -> Nothing {
    override fun invoke(file: File, exception: IOException): Nothing {
        throw exception
    }

    companion object {
        val HANDLER = ThrowingHandler()
    }
}
