/*
 * Callbacks for walking ByteData nodes, with output methods that may throw IOException and an
 * error hook taking a code and a message.
 */
package app.core

import java.io.IOException

interface NodeVisitor {

    fun enterNode(node: ByteData)

    fun exitNode(node: ByteData)

    @Throws(IOException::class)
    fun writeText(text: String)

    @Throws(IOException::class)
    fun writeNode(node: ByteData)

    fun handleError(code: Int, message: String)
}
