/*
 * Defines an abstract file-system API. Subclasses supply the primitive operations on paths, sinks,
 * sources, handles and metadata. The class builds recursive listing, deleting and copying,
 * directory chains, metadata and existence checks on those primitives by handing itself to
 * FileSystemHelper. Overloads without flags forward false to the flagged form. read and write wrap
 * a source or sink in a buffer, run the caller's block on it and then close it. The companion
 * holds shared instances that are built once when the companion initializes.
 */
package app.core

import java.io.IOException

abstract class FileSystem {

    /**
     * Returns a non-null list; listOrNull is the counterpart whose type lets an implementation
     * return null instead.
     */
    @Throws(IOException::class)
    abstract fun list(dir: FilePath): List<FilePath>

    @Throws(IOException::class)
    abstract fun listOrNull(dir: FilePath): List<FilePath>?

    @Throws(IOException::class)
    fun listRecursively(dir: FilePath): Sequence<FilePath> = listRecursively(dir, false)

    /**
     * Open so a subclass can replace the helper-based walk; the one-argument overload above routes
     * here with followSymlinks false.
     */
    @Throws(IOException::class)
    open fun listRecursively(dir: FilePath, followSymlinks: Boolean = false): Sequence<FilePath> {
        return FileSystemHelper.listRecursively(this, dir, followSymlinks)
    }

    @Throws(IOException::class)
    fun createDirectory(dir: FilePath) {
        createDirectory(dir, false)
    }

    @Throws(IOException::class)
    abstract fun createDirectory(dir: FilePath, mustCreate: Boolean = false)

    @Throws(IOException::class)
    abstract fun atomicMove(source: FilePath, target: FilePath)

    @Throws(IOException::class)
    fun createDirectories(dir: FilePath) {
        createDirectories(dir, false)
    }

    /**
     * Creates dir along with any missing parents through the helper, passing mustCreate unchanged.
     */
    @Throws(IOException::class)
    fun createDirectories(dir: FilePath, mustCreate: Boolean = false) {
        FileSystemHelper.createDirectories(this, dir, mustCreate)
    }

    @Throws(IOException::class)
    fun delete(path: FilePath) {
        delete(path, false)
    }

    @Throws(IOException::class)
    abstract fun delete(path: FilePath, mustExist: Boolean = false)

    @Throws(IOException::class)
    fun deleteRecursively(dir: FilePath) {
        deleteRecursively(dir, false)
    }

    /**
     * Open so a subclass can replace the helper's recursive delete; the one-argument overload
     * passes mustExist false.
     */
    @Throws(IOException::class)
    open fun deleteRecursively(dir: FilePath, mustExist: Boolean = false) {
        FileSystemHelper.deleteRecursively(this, dir, mustExist)
    }

    /**
     * Delegates to the helper with this instance, so the tree copy is built from this file
     * system's own operations.
     */
    @Throws(IOException::class)
    open fun copyRecursively(source: FilePath, target: FilePath) {
        FileSystemHelper.copyRecursively(this, source, target)
    }

    @Throws(IOException::class)
    abstract fun copy(source: FilePath, target: FilePath)

    @Throws(IOException::class)
    fun appendingSink(file: FilePath): Sink = appendingSink(file, false)

    @Throws(IOException::class)
    abstract fun appendingSink(file: FilePath, mustExist: Boolean = false): Sink

    @Throws(IOException::class)
    fun sink(file: FilePath): Sink = sink(file, false)

    @Throws(IOException::class)
    abstract fun sink(file: FilePath, mustCreate: Boolean = false): Sink

    @Throws(IOException::class)
    abstract fun openReadOnly(file: FilePath): FileHandle

    @Throws(IOException::class)
    fun openReadWrite(file: FilePath): FileHandle = openReadWrite(file, false, false)

    @Throws(IOException::class)
    abstract fun openReadWrite(
        file: FilePath,
        mustCreate: Boolean = false,
        mustExist: Boolean = false,
    ): FileHandle

    /**
     * Non-null metadata obtained from the helper; metadataOrNull is the abstract nullable lookup
     * that implementations provide.
     */
    @Throws(IOException::class)
    fun metadata(file: FilePath): RequestConfig = FileSystemHelper.metadata(this, file)

    @Throws(IOException::class)
    abstract fun metadataOrNull(file: FilePath): RequestConfig?

    @Throws(IOException::class)
    fun exists(path: FilePath): Boolean = FileSystemHelper.exists(this, path)

    @Throws(IOException::class)
    abstract fun canonicalize(file: FilePath): FilePath

    @Throws(IOException::class)
    abstract fun source(file: FilePath): Source

    /**
     * Buffers source(file), runs readerAction on the buffer, then closes it whether the block
     * returned or threw.
     */
    @Throws(IOException::class)
    @JvmName("-read")
    inline fun <T> read(file: FilePath, readerAction: BufferedSource.() -> T): T {
        val closeable = bufferedSource(source(file))
        var thrown: Throwable? = null
        var result: T? = null
        try {
            result = closeable.readerAction()
        } catch (t: Throwable) {
            thrown = t
        }
        // Close the buffer, keeping the first failure and attaching later ones as suppressed.
        try {
            closeable.close()
        } catch (t: Throwable) {
            if (thrown == null) thrown = t else thrown.addSuppressed(t)
        }
        // A failure from the block takes priority; a close failure is rethrown on its own only
        // when the block succeeded.
        if (thrown != null) throw thrown
        return result!!
    }

    /**
     * Uses the same pattern as read over sink(file, mustCreate), so the buffered sink is closed
     * even when writerAction throws.
     */
    @Throws(IOException::class)
    @JvmName("-write")
    inline fun <T> write(file: FilePath, mustCreate: Boolean = false, writerAction: BufferedSink.() -> T): T {
        val closeable = bufferedSink(sink(file, mustCreate))
        var thrown: Throwable? = null
        var result: T? = null
        try {
            result = closeable.writerAction()
        } catch (t: Throwable) {
            thrown = t
        }
        // Close the buffer, keeping the first failure and attaching later ones as suppressed.
        try {
            closeable.close()
        } catch (t: Throwable) {
            if (thrown == null) thrown = t else thrown.addSuppressed(t)
        }
        if (thrown != null) throw thrown
        return result!!
    }

    companion object {

        /**
         * Chosen once: if the class named by the table entry loads, JavaFileSystem is used,
         * otherwise FallbackFileSystem; only ClassNotFoundException is caught.
         */
        @JvmField
        val SYSTEM: FileSystem = try {
            Class.forName(StringTable.get(0x1225))
            JavaFileSystem()
        } catch (ignored: ClassNotFoundException) {
            FallbackFileSystem()
        }

        /**
         * Reads through the class loader that loaded ClassLoaderFileSystem itself, with the flag
         * set to false.
         */
        @JvmField
        val RESOURCES: FileSystem =
            ClassLoaderFileSystem(ClassLoaderFileSystem::class.java.classLoader, false)

        /**
         * A root path built from the system property named by a table entry, read once when the
         * companion initializes.
         */
        @JvmField
        val DEFAULT_ROOT: FilePath =
            FilePath.of(System.getProperty(StringTable.get(0x1226)))
    }
}
