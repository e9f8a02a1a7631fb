/*
 * Implements file operations directly on java.io.File and okio. Failures that File reports as
 * false become IOException. Sinks create missing parent directories and retry once.
 */
package app.core

import okio.Sink
import okio.Source
import okio.appendingSink
import okio.sink
import okio.source
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

class PlatformFileSystem : FileSystemB {

    override fun size(file: File): Long = file.length()

    override fun atomicMove(source: File, target: File) {
        // Removes any existing target before the rename.
        delete(target)
        if (!source.renameTo(target)) {
            throw IOException(StringTable.get(21547) + source + StringTable.get(21548) + target)
        }
    }

    override fun delete(file: File) {
        // A failed delete is an error only if the file still exists, so deleting a missing file
        // succeeds.
        if (!file.delete() && file.exists()) {
            throw IOException(StringTable.get(21539) + file)
        }
    }

    override fun source(file: File): Source {
        return file.source()
    }

    override fun deleteContents(dir: File) {
        // listFiles returns null when dir is not a readable directory.
        val files = dir.listFiles() ?: throw IOException(StringTable.get(21543) + dir)
        for (file in files) {
            if (file.isDirectory) {
                // Subdirectories are emptied first because File.delete fails on a non-empty
                // directory.
                deleteContents(file)
            }

            if (!file.delete()) {
                throw IOException(StringTable.get(21542) + file)
            }
        }
    }

    override fun exists(file: File): Boolean = file.exists()

    override fun sink(file: File): Sink {
        return try {
            file.sink()
        } catch (_: FileNotFoundException) {
            // A missing parent directory makes opening fail. The parent is created and opening
            // retried once, and a second failure propagates.
            file.parentFile.mkdirs()
            file.sink()
        }
    }

    override fun toString(): String {
        return StringTable.get(21552)
    }

    override fun appendingSink(file: File): Sink {
        return try {
            file.appendingSink()
        } catch (_: FileNotFoundException) {
            file.parentFile.mkdirs()
            file.appendingSink()
        }
    }
}
