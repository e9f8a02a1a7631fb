/*
 * Gives a read-only view of an archive stored in another file system, answering every lookup from
 * the prebuilt entries map keyed by normalized path. Metadata and content reads open the archive
 * through sourceFileSystem and read from the entry's inodeId offset. Compressed entries are
 * inflated as raw deflate, and all reads are capped at fixed lengths. Each write, move or delete
 * operation throws IOException, and openReadOnly throws UnsupportedOperationException.
 */
package app.core

import java.io.FileNotFoundException
import java.io.IOException
import java.util.zip.Inflater

class ArchiveFileSystem(
    private val archivePath: FilePath,
    private val sourceFileSystem: FileSystem,
    private val entries: Map<FilePath, FileNode>,
    private val prefix: String?
) : FileSystem() {

    /**
     * Resolving with assumeRelative = true puts absolute and relative inputs under rootPath alike,
     * so keys in entries must use this same form or lookups miss.
     */
    private fun normalize(path: FilePath): FilePath {
        return rootPath.resolvePathWith(path, assumeRelative = true)
    }

    override fun canonicalize(file: FilePath): FilePath {
        return normalize(file)
    }

    override fun metadataOrNull(path: FilePath): FileMetadata? {
        val normalized = normalize(path)
        // An unknown path yields null rather than an exception; list and source throw instead.
        val entry = entries[normalized] ?: return null
        // Files carry lastAccessed in the fourth slot, while directories leave it null; size is
        // passed for both.
        val result = FileMetadata(
            !entry.isDirectory,
            entry.isDirectory,
            null,
            if (entry.isDirectory) null else entry.lastAccessed,
            null,
            entry.size,
            null
        )
        // An inodeId of -1 returns only the metadata built from the entry, without opening the
        // archive.
        if (entry.inodeId == -1L) {
            return result
        }
        val source = sourceFileSystem.openReadOnly(archivePath).use { handle ->
            handle.source(entry.inodeId).buffer()
        }
        return FileSystems.readMetadata(source, result)
    }

    override fun list(dir: FilePath): List<FilePath> {
        // With required true, lookupEntries throws for a missing path instead of returning null,
        // so the non-null assertion holds.
        return lookupEntries(dir, required = true)!!
    }

    override fun listOrNull(dir: FilePath): List<FilePath>? {
        return lookupEntries(dir, required = false)
    }

    private fun lookupEntries(dir: FilePath, required: Boolean): List<FilePath>? {
        val normalized = normalize(dir)
        val entry = entries[normalized]
        if (entry == null) {
            if (required) throw IOException(efjll.eyijj(21973) + dir)
            return null
        }
        // Callers get a read-only view of the entry's children and cannot change the shared map
        // through it.
        return ListUtils.unmodifiable(entry.children)
    }

    override fun source(file: FilePath): Source {
        val normalized = normalize(file)
        // A missing entry raises FileNotFoundException here, before the archive is opened.
        val entry = entries[normalized] ?: throw FileNotFoundException(efjll.eyijj(21997) + file)
        val rawSource = sourceFileSystem.openReadOnly(archivePath).use { handle ->
            handle.source(entry.inodeId).buffer()
        }
        // Skipping the local header first means the bounded sources below start at the entry's
        // data rather than at its header.
        FileSystems.skipLocalHeader(rawSource)
        // A nonzero depth is treated as compressed: Inflater(true) expects raw deflate with no
        // zlib wrapper, input is capped at lastModified bytes, and output is capped at
        // lastAccessed.
        if (entry.depth != 0) {
            val inflater = InflaterSource(FixedLengthSource(rawSource, entry.lastModified, true), Inflater(true))
            return FixedLengthSource(inflater, entry.lastAccessed, false)
        }
        // With depth 0 the bytes are used as stored, so a single cap of lastAccessed bytes
        // applies.
        return FixedLengthSource(rawSource, entry.lastAccessed, true)
    }

    override fun sink(file: FilePath, mustCreate: Boolean): Sink {
        throw IOException(efjll.eyijj(21995))
    }

    override fun createDirectory(dir: FilePath, mustCreate: Boolean) {
        throw IOException(efjll.eyijj(21981))
    }

    override fun atomicMove(source: FilePath, target: FilePath) {
        throw IOException(efjll.eyijj(21984))
    }

    override fun appendingSink(file: FilePath, mustExist: Boolean): Sink {
        throw IOException(efjll.eyijj(21975))
    }

    override fun move(source: FilePath, target: FilePath) {
        throw IOException(efjll.eyijj(21978))
    }

    override fun delete(path: FilePath, mustExist: Boolean) {
        throw IOException(efjll.eyijj(21986))
    }

    override fun openReadWrite(file: FilePath, mustCreate: Boolean, mustExist: Boolean): FileHandle {
        throw IOException(efjll.eyijj(21993))
    }

    override fun openReadOnly(file: FilePath): FileHandle {
        throw UnsupportedOperationException(efjll.eyijj(21991))
    }

    companion object {
        /**
         * Parsed once and shared, so every instance normalizes against the same root.
         */
        private val rootPath: FilePath = efjll.eyijj(21969).toPath()

        val root: FilePath get() = rootPath
    }
}
