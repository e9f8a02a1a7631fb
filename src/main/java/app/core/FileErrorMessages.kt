package app.core

import java.io.File

/**
 * Builds messages that describe a file operation.
 */
object FileErrorMessages {
    /**
     * Example: file a, other b, reason "gone" gives "a -> b: gone"; a null part is left out with
     * its separator.
     */
    private fun buildMessage(
        file: File,
        otherFile: File?,
        reason: String?
    ): String = buildString {
        append(file.toString())
        otherFile?.run {
            append(" -> ")
            append(this)
        }
        reason?.run {
            append(": ")
            append(reason)
        }
    }

    /**
     * Joins the file, the optional other file and the optional reason into one message.
     */
    @JvmStatic
    fun describe(file: File, otherFile: File?, reason: String?): String =
        buildMessage(file, otherFile, reason)
}
