/*
 * Yields the root file from the first resolveFile call and null from every later call.
 */
package app.core

import java.io.File

internal class RootDirectoryState (
    val owner: FileWalkIterator,
    rootFile: File
) : FileRoot(rootFile) {
    private var rootVisited: Boolean = false
    override fun resolveFile() = if (rootVisited) null else {
        rootVisited = true
        root
    }
}
