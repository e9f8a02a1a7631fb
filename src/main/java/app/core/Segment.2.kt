package app.core

/**
 * Holds a value together with its subscribers.
 */
class SegmentB<E>(
        @JvmField val value: Any?,
        @JvmField val children: Array<ActorSubscriber<E>?>?
)
