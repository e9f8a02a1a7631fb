/*
 * Provides file operations on java.nio.file by overriding symlink creation, atomic moves and
 * metadata lookup from FallbackFileSystem. Each method converts FilePath arguments with toNioPath,
 * calls Files, and maps nio exceptions onto the java.io ones callers expect. Metadata is read
 * without following links, so a symlink reports its own attributes plus its target.
 */
package app.core

import java.io.FileNotFoundException
import java.io.IOException
import java.nio.file.FileSystemException
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.NoSuchFileException
import java.nio.file.StandardCopyOption
import java.nio.file.attribute.BasicFileAttributes
import java.nio.file.attribute.FileTime

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement

/**
 * File system backed by java.nio.file.
 */
@IgnoreJRERequirement
class JavaFileSystem: FallbackFileSystem() {

    /**
     * Zero millis is treated as absent, so a FileTime at the epoch becomes null instead of a 1970
     * timestamp.
     */
    private fun FileTime.toEpochMillisOrNull(): Long? = toMillis().takeIf { it != 0L }

    @Throws(IOException::class)
    override fun createSymlink(source: FilePath, target: FilePath) {
        // Creates the link at source, pointing to target.
        Files.createSymbolicLink(source.toNioPath(), target.toNioPath())
    }

    @Throws(IOException::class)
    override fun atomicMove(source: FilePath, target: FilePath) {
        // A missing source surfaces as FileNotFoundException, and a file system that cannot move
        // atomically surfaces as a plain IOException.
        try {
            Files.move(
                    source.toNioPath(), target.toNioPath(),
                    StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING
            )
        } catch (cause: NoSuchFileException) {
            throw FileNotFoundException(cause.message)
        } catch (cause: UnsupportedOperationException) {
            throw IOException(StringTable.decode(2693))
        }
    }

    @Throws(IOException::class)
    override fun metadataOrNull(path: FilePath): RequestConfig? {
        val nioPath = path.toNioPath()
        // Any FileSystemException, including NoSuchFileException for a missing path, yields null
        // instead of throwing; other IOExceptions still propagate.
        val attributes = try {
            Files.readAttributes(nioPath, BasicFileAttributes::class.java, LinkOption.NOFOLLOW_LINKS)
        } catch (ignore: FileSystemException) {
            return null
        }
        val symlinkTarget = if (attributes.isSymbolicLink) {
            Files.readSymbolicLink(nioPath)
        } else {
            null
        }

        return RequestConfig(
                isRegularFile = attributes.isRegularFile,
                isDirectory = attributes.isDirectory,
                symlinkTarget = symlinkTarget?.let { PathFactory.fromNioPath(FilePath, it) },
                size = attributes.size(),
                createdAtMillis = attributes.creationTime()?.toEpochMillisOrNull(),
                lastModifiedAtMillis = attributes.lastModifiedTime()?.toEpochMillisOrNull(),
                lastAccessedAtMillis = attributes.lastAccessTime()?.toEpochMillisOrNull(),
        )
    }

    override fun toString() = StringTable.decode(2697)
}
