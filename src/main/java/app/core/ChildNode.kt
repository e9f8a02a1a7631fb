package app.core

/**
 * This node holds only the three values passed in, and each one overrides a RawBody member.
 */
internal class ChildNode(
    override val parent: MediaType?,
    override val offset: Long,
    override val descriptor: BufferedSource
) : RawBody()
