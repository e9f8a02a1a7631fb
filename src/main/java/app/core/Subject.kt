package app.core

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

/**
 * Keeps the latest value pushed: a new observer gets it first, then every later one. Starts empty,
 * so hasValue is false until the first push.
 */
class Subject<T : Any> private constructor() : io.reactivex.subjects.Subject<T>() {

    private val subject: BehaviorSubject<T> = BehaviorSubject.create()

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)

    override fun onSubscribe(d: Disposable) = subject.onSubscribe(d)

    override fun onNext(t: T) = subject.onNext(t)

    override fun onError(e: Throwable) = subject.onError(e)

    override fun onComplete() = subject.onComplete()

    override fun hasObservers(): Boolean = subject.hasObservers()

    override fun hasThrowable(): Boolean = subject.hasThrowable()

    override fun hasComplete(): Boolean = subject.hasComplete()

    override fun getThrowable(): Throwable? = subject.throwable

    fun hasValue(): Boolean = subject.hasValue()

    fun push(value: T) = subject.onNext(value)

    fun asReadOnly(): EventFlow<T> = subject.hide()

    companion object {
        @JvmStatic
        fun <T : Any> create(): Subject<T> = Subject()
    }
}
