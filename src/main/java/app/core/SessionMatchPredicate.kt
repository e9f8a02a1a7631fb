package app.core

/**
 * Tests a FileNode by passing its sessionPath to ClassLoaderFileSystem's pathFilter.
 */
object SessionMatchPredicate : Function1<FileNode, Boolean> {
    override fun invoke(facade: FileNode): Boolean {
        val sessionPath = facade.sessionPath
        return ClassLoaderFileSystem.pathFilter.accepts(sessionPath)
    }
}
