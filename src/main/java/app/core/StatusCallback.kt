package app.core

import io.reactivex.subjects.PublishSubject

/**
 * Hot subject: each value sent goes to the observers subscribed at that moment. It can be
 * subscribed to, zipped and flatMapped directly, or exposed read-only through observe.
 */
class StatusCallback<T : Any> private constructor() : ForwardingSubject<T>(PublishSubject.create()) {

    fun observe(): EventFlow<T> = subject.hide()

    companion object {
        @JvmStatic
        fun <T : Any> create(): StatusCallback<T> = StatusCallback()
    }
}
