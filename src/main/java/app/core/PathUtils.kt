package app.core

import okio.ByteString.Companion.encodeUtf8
import okio.Buffer

/**
 * The path arithmetic of FilePath: roots (`/`, `\`, `\\server`, `C:\`), the last slash, and the
 * parser that splits a path into segments and, when asked, folds `.` and `..` away.
 */
object PathUtils {
    @JvmField val SLASH: ByteString = "/".encodeUtf8()
    @JvmField val BACKSLASH: ByteString = "\\".encodeUtf8()
    private val ANY_SLASH: ByteString = "/\\".encodeUtf8()
    @JvmField val DOT: ByteString = ".".encodeUtf8()
    @JvmField val DOT_DOT: ByteString = "..".encodeUtf8()

    /** A path from text; [normalize] folds `.` and `..` segments. */
    fun create(path: String, normalize: Boolean): FilePath = toPath(Buffer().writeUtf8(path), normalize)

    /** The length of the path's root, or -1 for a relative path. */
    fun rootLength(path: FilePath): Int {
        val bytes = path.toByteString()
        if (bytes.size == 0) return -1
        if (bytes[0] == '/'.code.toByte()) return 1
        if (bytes[0] == '\\'.code.toByte()) {
            // A UNC root, \\server, runs to the next backslash.
            if (bytes.size > 2 && bytes[1] == '\\'.code.toByte()) {
                val uncRootEnd = bytes.indexOf(BACKSLASH, 2)
                return if (uncRootEnd == -1) bytes.size else uncRootEnd
            }
            return 1
        }
        if (bytes.size > 2 && bytes[1] == ':'.code.toByte() && bytes[2] == '\\'.code.toByte()) {
            val c = bytes[0].toInt().toChar()
            if (c !in 'a'..'z' && c !in 'A'..'Z') return -1
            return 3
        }
        return -1
    }

    /** The index of the last slash or, with none, of the last backslash; -1 if neither. */
    fun indexOfLastSlash(path: FilePath): Int {
        val bytes = path.toByteString()
        val lastSlash = bytes.lastIndexOf(SLASH)
        if (lastSlash != -1) return lastSlash
        return bytes.lastIndexOf(BACKSLASH)
    }

    /** Whether the path is `..` or ends with a `..` segment. */
    fun lastSegmentIsDotDot(path: FilePath): Boolean {
        val bytes = path.toByteString()
        if (bytes.endsWith(DOT_DOT)) {
            if (bytes.size == 2) return true
            if (bytes.rangeEquals(bytes.size - 3, SLASH, 0, 1)) return true
            if (bytes.rangeEquals(bytes.size - 3, BACKSLASH, 0, 1)) return true
        }
        return false
    }

    /** The separator the path uses, slash first; null when it has none. */
    fun slashOf(path: FilePath): ByteString? {
        val bytes = path.toByteString()
        return when {
            bytes.indexOf(SLASH) != -1 -> SLASH
            bytes.indexOf(BACKSLASH) != -1 -> BACKSLASH
            else -> null
        }
    }

    fun toSlash(separator: String): ByteString = when (separator) {
        "/" -> SLASH
        "\\" -> BACKSLASH
        else -> throw IllegalArgumentException("not a directory separator: $separator")
    }

    private fun toSlash(b: Byte): ByteString = when (b.toInt()) {
        '/'.code -> SLASH
        '\\'.code -> BACKSLASH
        else -> throw IllegalArgumentException("not a directory separator: $b")
    }

    /**
     * [child] against [parent]: an absolute child, or one with a drive letter, stands as it is;
     * otherwise the two are joined with the parent's separator.
     */
    fun resolvePath(parent: FilePath, child: FilePath, normalize: Boolean): FilePath {
        if (rootLength(child) != -1 || child.volumeLetter != null) return child
        val slash = slashOf(parent) ?: slashOf(child) ?: toSlash(FilePath.SEPARATOR)
        val buffer = Buffer()
        buffer.write(parent.toByteString())
        if (buffer.size > 0) buffer.write(slash)
        buffer.write(child.toByteString())
        return toPath(buffer, normalize)
    }

    /**
     * Reads the whole buffer as a path: the root is kept as written, empty and `.` segments are
     * dropped, a `..` at the root of an absolute path is dropped, and with [normalize] each `..`
     * takes away the segment before it. An empty path is `.`.
     */
    fun toPath(buffer: Buffer, normalize: Boolean): FilePath {
        var slash: ByteString? = null
        val result = Buffer()

        var leadingSlashCount = 0
        while (buffer.rangeEquals(0L, SLASH) || buffer.rangeEquals(0L, BACKSLASH)) {
            val byte = buffer.readByte()
            slash = slash ?: toSlash(byte)
            leadingSlashCount++
        }
        val windowsUncPath = leadingSlashCount >= 2 && slash == BACKSLASH
        if (windowsUncPath) {
            result.write(slash!!)
            result.write(slash)
        } else if (leadingSlashCount > 0) {
            result.write(slash!!)
        } else {
            // A drive letter, C: or C:\, is part of the root.
            val limit = buffer.indexOfElement(ANY_SLASH)
            slash = slash ?: if (limit == -1L) toSlash(FilePath.SEPARATOR) else toSlash(buffer[limit])
            if (startsWithVolumeLetterAndColon(buffer, slash)) {
                if (limit == 2L) result.write(buffer, 3L) else result.write(buffer, 2L)
            }
        }

        val absolute = result.size > 0
        val canonicalParts = mutableListOf<ByteString>()
        while (!buffer.exhausted()) {
            val limit = buffer.indexOfElement(ANY_SLASH)
            val part: ByteString
            if (limit == -1L) {
                part = buffer.readByteString()
            } else {
                part = buffer.readByteString(limit)
                buffer.readByte()
            }
            if (part == DOT_DOT) {
                if (absolute && canonicalParts.isEmpty()) {
                    // ".." above the root is dropped.
                } else if (!normalize || canonicalParts.isEmpty() || canonicalParts.last() == DOT_DOT) {
                    canonicalParts.add(part)
                } else if (!windowsUncPath || canonicalParts.size != 1) {
                    canonicalParts.removeAt(canonicalParts.size - 1)
                }
            } else if (part != DOT && part != ByteString.EMPTY) {
                canonicalParts.add(part)
            }
        }

        for (i in canonicalParts.indices) {
            if (i > 0) result.write(slash!!)
            result.write(canonicalParts[i])
        }
        if (result.size == 0L) result.write(DOT)
        return FilePath(result.readByteString())
    }

    private fun startsWithVolumeLetterAndColon(buffer: Buffer, slash: ByteString): Boolean {
        if (slash != BACKSLASH) return false
        if (buffer.size < 2) return false
        if (buffer[1] != ':'.code.toByte()) return false
        val b = buffer[0].toInt().toChar()
        return b in 'a'..'z' || b in 'A'..'Z'
    }
}
