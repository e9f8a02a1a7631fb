/*
 * Every newRequest call returns the archive file system's root path.
 */
package app.core

class DefaultRequestFactory {
    fun newRequest(): FilePath {
        return ArchiveFileSystem.getRoot()
    }
}
