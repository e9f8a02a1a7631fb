/*
 * Checks each path through handler.checkReturnedPath, together with a string taken from
 * StringTable, and returns the result.
 */
package app.core

internal class TransformAction(private val handler: ForwardingFileSystem) : (FilePath) -> FilePath {
    override fun invoke(path: FilePath) =
        handler.checkReturnedPath(
            path,
            StringTable.lookup(6580)
        )
}
