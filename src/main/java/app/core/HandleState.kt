package app.core

/**
 * The base of a handle's state objects, such as [EmptyHandle]; it holds nothing of its own.
 */
abstract class HandleState
