package app.core

import io.reactivex.subjects.PublishSubject

/**
 * Hot event channel: each value sent goes to the observers subscribed at that moment.
 */
class EventChannel2<T : Any> private constructor() {

    private val subject: PublishSubject<T> = PublishSubject.create()

    fun send(value: T) = subject.onNext(value)

    fun push(value: T) = subject.onNext(value)

    fun emit(value: T) = subject.onNext(value)

    fun onNext(value: T) = subject.onNext(value)

    fun observe(): EventFlow<T> = subject.hide()

    fun asFlow(): EventFlow<T> = subject.hide()

    fun asReadOnly(): EventFlow<T> = subject.hide()

    fun asObservable(): EventFlow<T> = subject.hide()

    companion object {
        @JvmStatic
        fun <T : Any> create(): EventChannel2<T> = EventChannel2()
    }
}
