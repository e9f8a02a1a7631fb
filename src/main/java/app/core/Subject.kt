package app.core

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable

/**
 * Keeps the latest value pushed: a new observer gets it first, then every later one. Starts empty,
 * so hasValue is false until the first push.
 */
class Subject<T : Any> private constructor(
    private val latest: BehaviorSubject<T> = BehaviorSubject.create()
) : ForwardingSubject<T>(latest) {

    fun hasValue(): Boolean = latest.hasValue()

    fun push(value: T) = subject.onNext(value)

    fun asReadOnly(): Observable<T> = subject.hide()

    companion object {
        @JvmStatic
        fun <T : Any> create(): Subject<T> = Subject()
    }
}
