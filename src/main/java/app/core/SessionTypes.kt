package app.core

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

// The name under which the session screens' base (SessionActivity2) and the controllers reach
// the app's own store.

/** The time of the last user activity is [BlacklistSettings.lastUpdated]. */
typealias LastActivityStore = BlacklistSettings

object SchedulerProvider {
    fun io(): Scheduler = Schedulers.io()
}

/** rxkotlin's addTo in its static call form. */
fun appendTo(disposable: Disposable, bag: CompositeDisposable): Disposable = disposable.addTo(bag)

/** rxkotlin's subscribeBy under the name the screens and controllers call. */
fun <T : Any> Observable<T>.observeBy(
    onError: (Throwable) -> Unit = {},
    onComplete: () -> Unit = {},
    onNext: (T) -> Unit = {}
): Disposable = subscribeBy(onError, onComplete, onNext)

fun <T : Any> Single<T>.observeBy(
    onError: (Throwable) -> Unit = {},
    onSuccess: (T) -> Unit = {}
): Disposable = subscribeBy(onError, onSuccess)

fun Completable.observeBy(
    onError: (Throwable) -> Unit = {},
    onComplete: () -> Unit = {}
): Disposable = subscribeBy(onError, onComplete)

/** Told when the session of an authenticated screen expires or resumes. */
interface SessionCallbacks {
    fun onSessionResumed()
    fun onSessionExpired()
}

/** Tells whether the session of an authenticated screen is open (SessionLock says when). */
interface SessionManager {
    companion object
    fun observeSessionStatus(): Single<Boolean>
}

/** What the session base's lock-state subject carries. */
sealed class NoOpEvent

/** Shows the progress dialog while a lock event is pending. */
object PendingLockEvent : NoOpEvent()
