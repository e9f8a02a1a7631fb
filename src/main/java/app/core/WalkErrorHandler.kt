/*
 * Adapts a file-walk error callback: the action decides for each failing file, and a TERMINATE
 * answer aborts the walk by throwing TerminateException for that file.
 */
package app.core

import java.io.File
import java.io.IOException
import kotlin.io.OnErrorAction


class WalkErrorHandler internal constructor(
    private val action: BinaryFunction<in File, in IOException, out OnErrorAction>
) : LambdaBase<Unit>(2),
    BinaryFunction<File, IOException, Unit> {

    fun handleError(f: File, e: IOException) {
        if (action.invoke(f, e) == OnErrorAction.TERMINATE)
            throw TerminateException(f)
    }

    override fun invoke(f: File, e: IOException) {
        handleError(f, e)
    }
}
