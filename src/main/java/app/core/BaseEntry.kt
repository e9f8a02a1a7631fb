package app.core

/**
 * The base of the entry holder [EmptyEntry]; it holds nothing of its own.
 */
abstract class BaseEntry
