/*
 * Finds resource roots a class loader can reach, as plain directories or inside zip archives, and
 * pairs each with the file system that reads it. findAll turns file URLs into system paths and
 * matching URL strings into zip file systems that use accepts as the entry filter.
 */
package app.core

import app.core.FilePath.Companion.toFilePath
import java.io.File
import java.net.URI
import java.net.URL

/**
 * An utility class for [ClassLoaderFileSystem] that can be used to enumerate available paths of the resources inside folders or jar files.
 */
class PathFilter private constructor() {
    fun accepts(path: FilePath): Boolean {
        // Rejects paths whose name ends with the excluded suffix, ignoring case.
        return !path.name().endsWith(efjll.eyijj(15917), ignoreCase = true)
    }

    fun getRoot(): FilePath {
        return ClassLoaderFileSystem.getRoot()
    }

    fun findAll(cl: ClassLoader): List<Pair<FileSystem, FilePath>> {
        // Lookups go through the instance from ClassLoaderFileSystem.getPathFilter(), not this
        // one.
        val directoryLookup = cl.getResources(efjll.eyijj(15921)).toList()
            .mapNotNull(ClassLoaderFileSystem.getPathFilter()::findInDirectory)

        val jarLookup = cl.getResources(efjll.eyijj(15925)).toList()
            .mapNotNull(ClassLoaderFileSystem.getPathFilter()::findInJar)

        return directoryLookup + jarLookup
    }

    fun findInDirectory(url: URL): Pair<FileSystem, FilePath>? {
        return if (url.protocol == efjll.eyijj(15928)) {
            FileSystem.SYSTEM to File(url.toURI()).toFilePath()
        } else {
            null
        }
    }

    fun findInJar(url: URL): Pair<FileSystem, FilePath>? {
        val str = url.toString()

        if (!str.startsWith(efjll.eyijj(15931))) {
            return null
        }

        val index = str.indexOf(efjll.eyijj(15932))
        if (index == -1) {
            return null
        }

        // The archive location lies between the fourth character and the marker; a marker at index
        // 30 gives characters 4 to 29.
        val substring = str.substring(4, index)

        val zipFileSystem = FileSystems.openZip(File(URI.create(substring)).toFilePath(), FileSystem.SYSTEM) {
            accepts(it)
        }
        return zipFileSystem to getRoot()
    }

    /**
     * Example: root a\b\c with path a becomes \b\c, then /b/c, resolved against the root.
     */
    fun resolve(root: FilePath, path: FilePath): FilePath {
        return getRoot().resolveString(
            root.toString().removePrefix(path.toString()).replace('\\', '/')
        )
    }
}
