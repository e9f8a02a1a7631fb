package app.core

/**
 * The base of the events handed to event receivers, such as [PrevDeactivatedEvent].
 */
abstract class EventBase
