package app.core

/**
 * The stored state that the session controller reads and writes (SessionRepository's store).
 */
internal fun SessionStore2.repository(): SessionStore = (this as SessionRepository).store
