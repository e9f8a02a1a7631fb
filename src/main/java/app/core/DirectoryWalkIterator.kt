package app.core

import java.io.File
import kotlin.io.AccessDeniedException

/**
 * Directory state that returns the children of [rootDir] first and [rootDir] itself last.
 *
 * @property walker the iterator whose walk supplies the enter, fail and leave callbacks.
 * @param rootDir the directory to visit.
 */
class DirectoryWalkIterator(
    private val walker: FileTreeWalkIterator,
    rootDir: File
) : DirectoryState(rootDir) {
    private var children: Array<File>? = null
    private var index = 0

    /** Set when the files of the root could not be listed. */
    private var failed = false
    private var rootVisited = false

    override fun step(): File? {
        // Entry is handled once: onEnter may veto the directory, and a failed listing is reported
        // once, then skipped.
        if (!failed && children == null) {
            if (walker.walk.onEnter?.invoke(root) == false) {
                return null
            }
            children = root.listFiles()
            if (children == null) {
                walker.walk.onFail?.invoke(root, AccessDeniedException(root, reason = "Cannot list files in a directory"))
                failed = true
            }
        }

        val files = children
        if (files != null && index < files.size) {
            return files[index++]
        }

        // The root is returned after all its children; onLeave fires on the following call.
        if (!rootVisited) {
            rootVisited = true
            return root
        }
        walker.walk.onLeave?.invoke(root)
        return null
    }
}
