/*
 * Holds a root File and leaves choosing a resolved file, or null, to subclasses.
 */
package app.core

import java.io.File

abstract class FileRoot(val root: File) {
    abstract fun resolveFile(): File?
}
