package app.core

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Hot subject: each value sent goes to the observers subscribed at that moment. It can be
 * subscribed to, zipped and flatMapped directly, or exposed read-only through observe.
 */
class StatusCallback<T : Any> private constructor() : Subject<T>() {

    private val subject: PublishSubject<T> = PublishSubject.create()

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)

    override fun onSubscribe(d: Disposable) = subject.onSubscribe(d)

    override fun onNext(t: T) = subject.onNext(t)

    override fun onError(e: Throwable) = subject.onError(e)

    override fun onComplete() = subject.onComplete()

    override fun hasObservers(): Boolean = subject.hasObservers()

    override fun hasThrowable(): Boolean = subject.hasThrowable()

    override fun hasComplete(): Boolean = subject.hasComplete()

    override fun getThrowable(): Throwable? = subject.throwable

    fun observe(): EventFlow<T> = subject.hide()

    companion object {
        @JvmStatic
        fun <T : Any> create(): StatusCallback<T> = StatusCallback()
    }
}
