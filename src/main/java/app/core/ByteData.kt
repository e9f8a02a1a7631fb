package app.core

/**
 * A node of byte content that a [NodeVisitor] enters, writes and leaves.
 */
interface ByteData
