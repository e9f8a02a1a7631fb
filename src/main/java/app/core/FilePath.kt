/*
 * Represents a file path as raw bytes that may use '/' or '\' separators and Windows drive letters
 * such as C:. PathUtils does root detection, separator lookup, parsing and joining, and its
 * rootLength returns -1 for a path without a root. This class builds parent, name, segments and
 * relative paths on top of those results. Each companion factory leads to PathUtils.toPath with a
 * normalize flag. Equality, hashing and ordering compare only the stored bytes, so two spellings
 * of the same location are different values unless they are normalized.
 */
package app.core

import java.io.File
import java.nio.file.Path
import java.nio.file.Paths

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement
import okio.Buffer

class FilePath(
    private val bytes: ByteString
) : Comparable<FilePath> {

    fun toByteString(): ByteString = bytes

    /**
     * The -1 result of rootLength drives hasRoot, rootPath and isRelative, and rootPath keeps the
     * first rootLength bytes.
     */
    fun hasRoot(): Boolean = PathUtils.rootLength(this) != -1

    fun rootPath(): FilePath? {
        val rootLength = PathUtils.rootLength(this)
        return if (rootLength == -1) null else FilePath(bytes.substring(0, rootLength))
    }

    fun isRelative(): Boolean = PathUtils.rootLength(this) == -1

    override fun toString(): String = bytes.utf8()

    @get:JvmName("parent")
    val parent: FilePath?
        // идёт вверх на один уровень
        get() {
            // A bare '.', a lone separator, or a path whose last segment is '..' has no parent
            // here. Otherwise the branches below decide how many leading bytes to keep.
            if (bytes == PathUtils.DOT || bytes == PathUtils.SLASH || bytes == PathUtils.BACKSLASH || PathUtils.lastSegmentIsDotDot(this)) {
                return null
            }

            // Decides from the last separator index and the drive letter. If that index is 2 after
            // a drive letter, as in C:\foo, 3 bytes are kept to give C:\. With no separator, C:foo
            // keeps 2 bytes to give C: and foo gives '.'.
            val lastBaseOffset = PathUtils.indexOfLastSlash(this)
            val parentLocalLength: Int

            // если путь вида X:\something без родителей – родитель является корнем X:\
            if (lastBaseOffset == 2 && volumeLetter != null) {
                // X:\ – это конец
                if (bytes.size == 3) {
                    return null
                }
                parentLocalLength = 3
            } else if (lastBaseOffset == 1 && bytes.startsWith(PathUtils.BACKSLASH)) {
                // A path that starts with a backslash and has its last separator at index 1 gets
                // no parent.
                return null
            } else if (lastBaseOffset == -1 && volumeLetter != null) {
                // volumeLetter без корня типа C:
                if (bytes.size == 2) {
                    return null
                }
                parentLocalLength = 2
            } else if (lastBaseOffset == -1) {
                // если вообще не было слэшей — родитель: текущий каталог
                return FilePath(PathUtils.DOT)
            } else {
                // если есть слэши: родитель заканчивается перед последним слэшем, корень "/" сохраняется
                parentLocalLength = if (lastBaseOffset == 0) 1 else lastBaseOffset
            }

            // Keeps bytes [0, parentLocalLength), so a/b/c with its last slash at 3 becomes a/b,
            // and /a keeps 1 byte to give '/'.
            return FilePath(bytes.substring(endIndex = parentLocalLength))
        }

    fun resolve(other: FilePath): FilePath =
        PathUtils.resolvePath(this, other, false)

    /**
     * Byte and string arguments are first parsed without normalization, so any normalization
     * happens once, inside resolvePath.
     */
    fun resolve(bytes: ByteString): FilePath =
        PathUtils.resolvePath(this, PathUtils.toPath(Buffer().write(bytes), false), false)

    fun resolve(pathString: String): FilePath =
        PathUtils.resolvePath(this, PathUtils.toPath(Buffer().writeUtf8(pathString), false), false)

    /**
     * These variants differ from resolve only in letting the caller ask for the joined result to
     * be normalized.
     */
    fun resolvePathWith(
        other: FilePath,
        normalize: Boolean = false
    ): FilePath = PathUtils.resolvePath(this, other, normalize)

    fun resolveBytesWith(
        bytes: ByteString,
        normalize: Boolean = false
    ): FilePath = PathUtils.resolvePath(this, PathUtils.toPath(Buffer().write(bytes), false), normalize)

    fun resolveStringNormalized(
        pathString: String,
        normalize: Boolean = false
    ): FilePath = PathUtils.resolvePath(this, PathUtils.toPath(Buffer().writeUtf8(pathString), false), normalize)

    /**
     * Skips the root, then splits on both '/' and '\'. Consecutive separators produce an empty
     * segment, and a trailing separator adds nothing, so a rootless a/b//c/ gives a, b, an empty
     * segment, c.
     */
    fun segments(): List<ByteString> {
        val result = ArrayList<ByteString>()
        var start = PathUtils.rootLength(this)
        if (start == -1) {
            start = 0
        } else if (start < bytes.size && bytes[start] == '\\'.code.toByte()) {
            start++
        }
        for (i in start until bytes.size) {
            if (bytes[i] == '/'.code.toByte() || bytes[i] == '\\'.code.toByte()) {
                result.add(bytes.substring(start, i))
                start = i + 1
            }
        }
        if (start < bytes.size) {
            result.add(bytes.substring(start, bytes.size))
        }
        return result
    }

    fun segmentStrings(): List<String> = segments().map { it.utf8() }

    // возвращает нормализованную копию пути
    fun normalize(): FilePath = fromStringNormalized(toString(), true)

    // возвращает путь к текущему пути относительно параметра other
    fun relativeTo(
        other: FilePath
    ): FilePath {
        // Both paths must have equal roots, or both none, or an IllegalArgumentException is thrown
        // whose message joins efjll.eyijj fragments with the two paths.
        val sameRoot = rootPath() == other.rootPath()
        val middlePart = efjll.eyijj(21090)
        if (!sameRoot) {
            throw IllegalArgumentException(efjll.eyijj(21093) + this + middlePart + other)
        }

        val thisSegments = segments()
        val otherSegments = other.segments()
        val minSize = minOf(thisSegments.size, otherSegments.size)
        var firstNewSegment = 0
        while (firstNewSegment < minSize && thisSegments[firstNewSegment] == otherSegments[firstNewSegment]) {
            firstNewSegment++
        }

        // If every segment of the shorter list matches and the byte lengths are equal, the paths
        // count as the same, and a fixed path parsed from efjll.eyijj(21091) is returned.
        if (firstNewSegment == minSize && bytes.size == other.bytes.size) {
            return fromStringNormalized(efjll.eyijj(21091), false)
        }

        // в оставшейся части other не должно быть ".."
        if (otherSegments.subList(firstNewSegment, otherSegments.size).indexOf(PathUtils.DOT_DOT) != -1) {
            throw IllegalArgumentException(efjll.eyijj(21092) + this + middlePart + other)
        }

        val buffer = Buffer()
        // The output separator comes from other, then from this path, then from the platform
        // File.separator.
        val slash = PathUtils.slashOf(other) ?: PathUtils.slashOf(this) ?: PathUtils.toSlash(SEPARATOR)
        // One '..' is written for each segment of other past the shared prefix, then this path's
        // remaining segments. For this a/b/c and other a/x, the buffer holds ../b/c/ before toPath
        // parses it.
        for (i in firstNewSegment until otherSegments.size) {
            buffer.write(PathUtils.DOT_DOT)
            buffer.write(slash)
        }
        for (i in firstNewSegment until thisSegments.size) {
            buffer.write(thisSegments[i])
            buffer.write(slash)
        }
        return PathUtils.toPath(buffer, false)
    }

    /**
     * Ordering, equality and hashing all use the raw bytes, which keeps compareTo consistent with
     * equals, so a/b and a\b are unequal.
     */
    override fun compareTo(
        other: FilePath
    ): Int = bytes.compareTo(other.bytes)

    override fun equals(
        other: Any?
    ): Boolean = other is FilePath && other.bytes == bytes

    override fun hashCode(): Int = bytes.hashCode()

    /**
     * toFile and toNioPath both go through the UTF-8 string form.
     */
    fun toFile(): File = File(toString())

    @IgnoreJRERequirement
    fun toNioPath(): Path = Paths.get(toString())

    @get:JvmName("name")
    val name: String
        get() = nameBytes.utf8()

    //возвращает то, что после последнего слэша, например /Volumes/MacintoshHD/user/file.txt => file.txt
    @get:JvmName("nameBytes")
    val nameBytes: ByteString
        get() {
            // Returns the bytes after the last separator. Without a separator, a bare drive such
            // as C: has an empty name, and any other path is its own name.
            val lastIndex = PathUtils.indexOfLastSlash(this)
            if (lastIndex != -1) {
                return bytes.substring(lastIndex + 1)
            }
            return if (volumeLetter != null && bytes.size == 2) ByteString.EMPTY else bytes
        }

    /**
     * Буква диска, если путь вида "C:\..." иначе null.
     */
    @get:JvmName("volumeLetter")
    val volumeLetter: Char?
        get() {
            val first = bytes
            // пути со слэшем '/' не имеют буквы диска
            if (first.indexOf(PathUtils.SLASH) != -1) return null

            // Проверяем формат "C:"
            if (bytes.size < 2) return null

            // Only an ASCII letter followed by ':' counts, so c:\x gives c and 1:\x gives null. A
            // path containing '/' has already returned null, so C:/x also gives null.
            val drive = bytes[0].toInt().toChar()
            val colon = bytes[1].toInt().toChar()

            if (colon != ':') return null

            return when {
                drive in 'a'..'z' || drive in 'A'..'Z' -> drive
                else -> null
            }
        }

    // возвращает true, если путь состоит только из корня, например C:\ или /
    val endsWithSeparator: Boolean
        get() = PathUtils.rootLength(this) == bytes.size

    companion object {
        /**
         * The platform separator, used by relativeTo as the last fallback when neither path
         * supplies one.
         */
        @JvmField
        val SEPARATOR: String = File.separator

        /**
         * Every factory is exposed to Java under the name get, told apart by parameter types, and
         * the one-argument forms pass normalize as false.
         */
        @JvmStatic
        @JvmName("get")
        fun parse(
            pathString: String
        ): FilePath = fromStringNormalized(pathString, false)

        @JvmStatic
        @JvmName("get")
        fun fromFile(
            file: File
        ): FilePath = fromFileNormalized(file, false)

        @JvmStatic
        @JvmName("get")
        @IgnoreJRERequirement
        fun fromNioPath(
            javaPath: Path
        ): FilePath = fromNioPathNormalized(javaPath, false)

        @JvmStatic
        @JvmName("get")
        fun fromStringNormalized(
            pathString: String,
            normalize: Boolean
        ): FilePath = PathUtils.toPath(Buffer().writeUtf8(pathString), normalize)

        /**
         * File and NIO paths are converted through toString, so they reach PathUtils.toPath as
         * UTF-8 text.
         */
        @JvmStatic
        @JvmName("get")
        fun fromFileNormalized(
            file: File,
            normalize: Boolean
        ): FilePath = fromStringNormalized(file.toString(), normalize)

        @JvmStatic
        @JvmName("get")
        @IgnoreJRERequirement
        fun fromNioPathNormalized(
            javaPath: Path,
            normalize: Boolean
        ): FilePath = fromStringNormalized(javaPath.toString(), normalize)
    }
}
