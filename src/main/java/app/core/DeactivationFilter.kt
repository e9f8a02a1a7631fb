package app.core

import com.lorbelio.danskeid.sdk.enrollment.model.DeactivationReason
import com.lorbelio.danskeid.sdk.session.model.NetworkStatus
import io.reactivex.Single

/**
 * Hands the value to [mapper] when [filter] accepts it; any other value passes on unchanged.
 */
fun <T> Single<T>.filterFlatMapResult(
    filter: (T) -> Boolean,
    mapper: (T) -> Single<T>
): Single<T> = flatMap { if (filter(it)) mapper(it) else Single.just(it) }

/**
 * An answer that says the server no longer knows this device (401).
 */
object StatusFilter : (NetworkStatus<*>) -> Boolean {
    override fun invoke(status: NetworkStatus<*>): Boolean =
        status.error is NetworkStatus.Error.Unauthorized
}

/**
 * Deactivates the device for [reason], then passes the same answer on.
 */
class DeactivationMapper<T>(
    private val params: DeactivationParams,
    private val reason: DeactivationReason
) : (NetworkStatus<T>) -> Single<NetworkStatus<T>> {
    override fun invoke(status: NetworkStatus<T>): Single<NetworkStatus<T>> =
        params.deactivate(reason).toSingleDefault(status)
}
