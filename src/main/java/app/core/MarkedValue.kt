package app.core

/**
 * A value wrapped so that it can stand in a slot beside plain values and be told from them.
 */
class MarkedValue(@JvmField val ref: Any?)
