package app.core

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * A subject that hands every call on to [subject]; Subject and StatusCallback differ only in which
 * subject that is and in the names they add.
 */
abstract class ForwardingSubject<T : Any>(protected val subject: io.reactivex.subjects.Subject<T>) :
    io.reactivex.subjects.Subject<T>() {

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)

    override fun onSubscribe(d: Disposable) = subject.onSubscribe(d)

    override fun onNext(t: T) = subject.onNext(t)

    override fun onError(e: Throwable) = subject.onError(e)

    override fun onComplete() = subject.onComplete()

    override fun hasObservers(): Boolean = subject.hasObservers()

    override fun hasThrowable(): Boolean = subject.hasThrowable()

    override fun hasComplete(): Boolean = subject.hasComplete()

    override fun getThrowable(): Throwable? = subject.throwable
}
