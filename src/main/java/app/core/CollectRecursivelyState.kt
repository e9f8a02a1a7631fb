/*
 * Holds the locals of FileSystemHelper.collectRecursively between suspensions. On resume,
 * invokeSuspend stores the result, marks label, and re-enters collectRecursively with null
 * arguments and this state, so the helper must read its values from these fields.
 */
package app.core

import kotlin.coroutines.Continuation

import okio.internal.`_FileSystemKt$collectRecursively$1`

/**
 * Continuation state for [FileSystemHelper.collectRecursively].
 */
internal class CollectRecursivelyState(
    cont: Continuation<in `_FileSystemKt$collectRecursively$1`>,
) : ResumableContinuation(@Suppress("UNCHECKED_CAST") (cont as Continuation<Any?>)) {
    var pathIterator: Any? = null
    var isFirstPass = false
    var shouldFollow = false
    var label = 0
    var onFile: Any? = null
    var child: Any? = null
    var pendingDirs: Any? = null
    var currentFile: Any? = null

    var result: Any? = null

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // ORs in the sign bit (1 shl 31 is Int.MIN_VALUE) and leaves the lower bits of label
        // unchanged.
        label = label or (1 shl 31)
        return FileSystemHelper.collectRecursively(null, null, null, null, false, false, this)
    }
}
