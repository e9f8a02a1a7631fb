package app.core

import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest
import com.lorbelio.danskeid.sdk.session.model.NetworkStatus
import io.reactivex.Single

/**
 * The push's notification id and expiration time (the pair [pushFields] gives, in that order),
 * set on the request fetched for that push; a status without a request passes unchanged.
 */
fun Single<NetworkStatus<OTPRequestRest>>.withTimings(
    pushFields: () -> Pair<Long?, Long?>
): Single<NetworkStatus<OTPRequestRest>> = map { status ->
    val (notificationId, expirationTime) = pushFields()
    status.mapSuccessResponse { it.copy(notificationId = notificationId, expirationTime = expirationTime) }
}

/** Reports a message, as [ErrorReporter.report] reports a throwable. */
fun ErrorReporter.report(message: String) = Logger3.error(message)
