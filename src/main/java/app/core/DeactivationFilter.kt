package app.core

import com.lorbelio.danskeid.sdk.enrollment.model.DeactivationReason
import com.lorbelio.danskeid.sdk.session.model.NetworkStatus

/**
 * Hands the value to [mapper] when [filter] accepts it; any other value passes on unchanged.
 */
fun <T> Deferred2<T>.filterFlatMapResult(
    filter: (T) -> Boolean,
    mapper: (T) -> Deferred2<T>
): Deferred2<T> = flatMap { if (filter(it)) mapper(it) else Deferred2.just(it) }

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
) : (NetworkStatus<T>) -> Deferred2<NetworkStatus<T>> {
    override fun invoke(status: NetworkStatus<T>): Deferred2<NetworkStatus<T>> =
        params.deactivate(reason).toSingleDefault(status)
}
