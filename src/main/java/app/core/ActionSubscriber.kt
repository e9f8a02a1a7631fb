/*
 * Adapts a lambda into a SubscribeSource, running it on each subscribe call.
 */
package app.core

class ActionSubscriber<T>(private val action: (it: SubscriberProcessor<T>) -> Unit) : SubscribeSource<T> {
    override fun subscribe(t: SubscriberProcessor<T>) = action(t)
}
