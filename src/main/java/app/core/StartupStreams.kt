package app.core

import com.lorbelio.danskeid.sdk.session.model.NetworkStatus
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.subjects.BehaviorSubject

// The streams the start screen's presenters combine: session init with the blacklist, the
// enrollment flag and the lock that the logo animation releases.

/**
 * A latch shared by the start screen's presenters: [watch] emits once [release] has been called,
 * and [clear] closes it again.
 */
class SessionLock2 private constructor() {

    private val released = BehaviorSubject.createDefault(false)

    @Suppress("UNUSED_PARAMETER")
    fun watch(tag: String): Single<Boolean> = released.filter { it }.firstOrError()

    fun observe(tag: String): Single<Boolean> = watch(tag)

    fun release() = released.onNext(true)

    fun clear() = released.onNext(false)

    companion object {
        private val instance = SessionLock2()

        @JvmStatic
        fun getInstance(): SessionLock2 = instance
    }
}

/** The session-init status together with the enrolled flag read at the same start. */
data class SessionInitResult(val sessionInitResult: NetworkStatus<Any>, val isAppEnrolled: Boolean)

object SourceCombiners {
    /** One value from each source, as a triple. */
    fun <A : Any, B : Any, C : Any> combineLatest(a: Single<A>, b: Single<B>, c: Single<C>): Single<Triple<A, B, C>> =
        Singles.zip(a, b, c)
}

/** The two sources' values as pairs. */
fun <A : Any, B : Any> zip(a: Single<A>, b: Single<B>): Observable<Pair<A, B>> = Singles.zip(a, b).toObservable()

/** The first value only, as a single. */
fun <T : Any> Observable<T>.first(): Single<T> = firstOrError()
