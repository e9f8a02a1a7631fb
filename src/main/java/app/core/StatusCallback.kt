package app.core

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable

/**
 * Hot subject that keeps its latest value: an observer subscribed later (the PIN login's zip with the
 * request status that was fetched when its screen opened) gets that value first. It can be subscribed
 * to, zipped and flatMapped directly, or exposed read-only through observe.
 */
class StatusCallback<T : Any> private constructor() : ForwardingSubject<T>(BehaviorSubject.create()) {

    fun observe(): Observable<T> = subject.hide()

    companion object {
        @JvmStatic
        fun <T : Any> create(): StatusCallback<T> = StatusCallback()
    }
}
