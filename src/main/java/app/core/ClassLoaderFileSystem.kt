/*
 * Presents several underlying file systems, each with its own root, as one read-only tree anchored
 * at ROOT. Every lookup turns the requested path into a string relative to ROOT and resolves it
 * under each entry's root in turn. Only paths that pathFilter accepts are kept, and they are
 * mapped back through it. Listing calls merge the results of every root, while metadata, open and
 * source calls return the first root that has the file; every write operation throws IOException.
 */
package app.core

import java.io.FileNotFoundException
import java.io.IOException

internal class ClassLoaderFileSystem(
    classLoader: ClassLoader,
    indexEagerly: Boolean
) : FileSystem() {

    /**
     * Computed on first access from the class loader; each pair is a file system and the root its
     * files sit under.
     */
    private val roots: List<Pair<FileSystem, FilePath>> by lazy(LoadServicesSupplier(classLoader))

    init {
        if (indexEagerly) {
            // Reading size forces that computation during construction instead of on the first
            // lookup.
            roots.size
        }
    }

    private fun resolveFromRoot(file: FilePath): FilePath = ROOT.resolvePathWith(file, true)
    /**
     * Strips ROOT from the anchored path so the remainder can be resolved under each entry's own
     * root.
     */
    private fun toRelativeString(file: FilePath): String =
        resolveFromRoot(file).relativeTo(ROOT).toString()

    override fun list(dir: FilePath): List<FilePath> {
        val relativeString = toRelativeString(dir)
        // Turns true once any root lists the directory. Roots that throw IOException are skipped,
        // so the call fails only when all of them fail.
        var success = false
        // A linked set keeps first-seen order and drops any path listed by more than one root.
        val result = linkedSetOf<FilePath>()
        for ((fs, root) in roots) {
            try {
                result.addAll(
                    fs.list(root.resolveString(relativeString))
                        .filter(pathFilter::accepts)
                        .map { pathFilter.resolve(it, root) }
                )
                success = true
            } catch (_: IOException) {
                // ignore
            }
        }
        if (success) {
            return result.toList()
        } else {
            throw FileNotFoundException(StringTable.get(9397) + dir)
        }
    }

    /**
     * Same merge as list, but a root returning null is skipped rather than caught, and the call
     * returns null instead of throwing.
     */
    override fun listOrNull(dir: FilePath): List<FilePath>? {
        val relativeString = toRelativeString(dir)
        var success = false
        val result = linkedSetOf<FilePath>()
        for ((fs, root) in roots) {
            val list = fs.listOrNull(root.resolveString(relativeString))
                ?.filter(pathFilter::accepts)
                ?.map { pathFilter.resolve(it, root) }
            if (list != null) {
                success = true
                result.addAll(list)
            }
        }
        return if (success) result.toList() else null
    }

    override fun metadataOrNull(file: FilePath): RequestConfig? {
        if (pathFilter.accepts(file).not()) return null
        val relativeString = toRelativeString(file)

        for ((fs, root) in roots) {
            // The elvis continue moves past roots with no metadata, so the first non-null answer
            // wins.
            return fs.metadataOrNull(root.resolveString(relativeString)) ?: continue
        }

        return null
    }

    override fun openReadOnly(file: FilePath): FileHandle {
        if (pathFilter.accepts(file).not()) throw FileNotFoundException(StringTable.get(9401) + file)
        val relativeString = toRelativeString(file)

        for ((fs, root) in roots) {
            return try {
                fs.openReadOnly(root.resolveString(relativeString))
            } catch (_: FileNotFoundException) {
                // Only FileNotFoundException moves on to the next root; any other exception
                // propagates.
                continue
            }
        }

        throw FileNotFoundException(StringTable.get(9401) + file)
    }

    /**
     * Resolves against ROOT without asking any root, so a missing file canonicalizes too.
     */
    override fun canonicalize(file: FilePath): FilePath = resolveFromRoot(file)

    override fun source(file: FilePath): Source {
        if (pathFilter.accepts(file).not()) throw FileNotFoundException(StringTable.get(9407) + file)
        val relativeString = toRelativeString(file)

        for ((fs, root) in roots) {
            return try {
                fs.source(root.resolveString(relativeString))
            } catch (_: FileNotFoundException) {
                continue
            }
        }

        throw FileNotFoundException(StringTable.get(9407) + file)
    }

    // readonly files system

    override fun sink(file: FilePath, mustCreate: Boolean): Sink =
        throw IOException(toString() + StringTable.get(9405))

    override fun createDirectory(dir: FilePath, mustCreate: Boolean) =
        throw IOException(toString() + StringTable.get(9390))

    override fun atomicMove(source: FilePath, target: FilePath) =
        throw IOException(toString() + StringTable.get(9393))

    override fun appendingSink(file: FilePath, mustExist: Boolean): Sink =
        throw IOException(toString() + StringTable.get(9384))

    override fun copy(source: FilePath, target: FilePath) =
        throw IOException(toString() + StringTable.get(9387))

    override fun delete(path: FilePath, mustExist: Boolean) =
        throw IOException(toString() + StringTable.get(9395))

    override fun openReadWrite(file: FilePath, mustCreate: Boolean, mustExist: Boolean): FileHandle =
        throw IOException(StringTable.get(9403))

    companion object {
        // decides which paths are visible and maps them back under ROOT
        private val pathFilter = PathFilter()

        val ROOT: FilePath = PathFactory.build(FilePath.Companion, StringTable.get(9381))
    }
}
