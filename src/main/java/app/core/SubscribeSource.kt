package app.core

/**
 * A source that is started with the emitter it is to feed (ActionSubscriber).
 */
interface SubscribeSource<T> {
    fun subscribe(t: SubscriberProcessor<T>)
}
