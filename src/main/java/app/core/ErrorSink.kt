package app.core

/**
 * Marks a handler as one that still waits for its outcome; it declares no members, and
 * AbstractHandler is the one class that takes it.
 */
interface ErrorSink
