package app.core

/**
 * Carries a single flag, isPrevDeactivated, to event receivers.
 */
class PrevDeactivatedEvent(val isPrevDeactivated: Boolean) : EventBase()
