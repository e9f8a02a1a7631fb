package app.core

import okhttp3.ResponseBody

/**
 * This node holds only the three values passed in, and each one overrides a ResponseBody member.
 */
internal class ChildNode(
    override val parent: MediaType?,
    override val offset: Long,
    override val descriptor: BufferedSource
) : ResponseBody()
