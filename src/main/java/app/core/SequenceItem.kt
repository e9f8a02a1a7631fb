package app.core

/**
 * An item of a sequence that a [SequenceFormatter] renders as text.
 */
interface SequenceItem
