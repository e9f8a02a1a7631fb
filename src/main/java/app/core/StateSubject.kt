package app.core

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable

/**
 * State holder: keeps the latest value, and each new observer gets it first, then every later one.
 */
class StateSubject<T : Any> private constructor(initial: T) {

    private val subject: BehaviorSubject<T> = BehaviorSubject.createDefault(initial)

    fun publish(value: T) = subject.onNext(value)

    fun asEventFlow(): Observable<T> = subject.hide()

    companion object {
        @JvmStatic
        fun <T : Any> create(initial: T): StateSubject<T> = StateSubject(initial)
    }
}
