package app.core

import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable

/**
 * Hot event channel: each value sent goes to the observers subscribed at that moment.
 */
class EventChannel2<T : Any> private constructor() {

    private val subject: PublishSubject<T> = PublishSubject.create()

    fun send(value: T) = subject.onNext(value)

    fun push(value: T) = subject.onNext(value)

    fun emit(value: T) = subject.onNext(value)

    fun onNext(value: T) = subject.onNext(value)

    fun observe(): Observable<T> = subject.hide()

    fun asFlow(): Observable<T> = subject.hide()

    fun asReadOnly(): Observable<T> = subject.hide()

    fun asObservable(): Observable<T> = subject.hide()

    companion object {
        @JvmStatic
        fun <T : Any> create(): EventChannel2<T> = EventChannel2()
    }
}
