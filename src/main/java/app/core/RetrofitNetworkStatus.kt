/*
 * Converts RxJava Singles and Completables from Retrofit calls into NetworkStatus values: a result
 * becomes a success status, an HttpException becomes an error status holding its code, and any
 * other exception still reaches the subscriber. handleErrors is the common tail, logging each
 * error through logError before converting it. verifyPinWithRetry first turns a 401 into an error
 * status carrying the decoded error body and a 423 into a bare error status, then passes through
 * handleErrors. The remaining helpers reshape the response carried by an existing status.
 */
package app.core

import com.lorbelio.danskeid.sdk.enrollment.model.DeactivationReason
import com.lorbelio.danskeid.sdk.network.model.VerifyPinResponse
import com.lorbelio.danskeid.sdk.session.model.NetworkStatus
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Response
import io.reactivex.Single
import io.reactivex.Completable
import retrofit2.Retrofit

fun Single<VerifyPinResponse>.verifyPinWithRetry(
    apiClient: Retrofit,
    logger: Logger2?
): Single<NetworkStatus<VerifyPinResponse>> {
    return this.map<NetworkStatus<VerifyPinResponse>> { response ->
        NetworkStatus.Factory.success<VerifyPinResponse>(
            response
        )
    }
        .onErrorReturn { e ->
            if (e is HttpException && e.code() == 401) {
                // A 401 carries a VerifyPinResponse in its error body
                val response: Response<*> = e.response()
                    ?: throw e
                // Uses the converter registered on this Retrofit instance for VerifyPinResponse;
                // the empty annotation array gives it no extra hints.
                val errorConverter: Converter<ResponseBody, VerifyPinResponse?> =
                    apiClient.responseBodyConverter(
                        VerifyPinResponse::class.java, arrayOfNulls<Annotation>(0)
                    )
                val verifyPinResponse =
                    errorConverter.convert(response.errorBody())
                        ?: throw e

                // The body has already been read by the converter, so it is closed here.
                response.errorBody()?.close()

                NetworkStatus.Factory.error<VerifyPinResponse>(verifyPinResponse, e.code())
            } else if (e is HttpException && e.code() == 423) {
                NetworkStatus.Factory.error<VerifyPinResponse>(e.code())
            } else {
                // Rethrowing inside onErrorReturn sends the error on to handleErrors, which logs
                // it and turns any other HTTP code into an error status.
                throw e
            }
        }.handleErrors(logger)
}

private fun logError(
    logger: Logger2?,
    e: Throwable
) {
    when {
        // Non-HTTP errors and HTTP codes that isExpectedHttpError rejects log at ERROR; expected
        // codes log only at DEBUG.
        e !is HttpException || !NetworkStatus.Factory.isExpectedHttpError(e.code()) -> {
            logger?.logError(e, LogLevel.ERROR)
        }
        else -> logger?.logError(e, LogLevel.DEBUG)
    }
}

fun <T> Single<NetworkStatus<T>>.deactivate(
    params: DeactivationParams,
    reason: DeactivationReason
): Single<NetworkStatus<T>> = this.filterFlatMapResult(
    filter = StatusFilter,
    mapper = DeactivationMapper(params, reason)
)

fun <T> Single<T>.toStatusWithErrors(logger: Logger2?): Single<NetworkStatus<T>> {
    return this
        .map { NetworkStatus.Factory.success<T>(it) }
        .handleErrors(logger)
}

fun Completable.toObjectStatus(logger: Logger2?): Single<NetworkStatus<Any>> {
    return this
        .toSingleDefault(NetworkStatus.Factory.emptySuccess<Any>())
        .handleErrors(logger)
}

fun <T, R> Single<NetworkStatus<T>>.mapResponse(
    transformer: (T) -> R
): Single<NetworkStatus<R>> {
    return this.map { status ->
        status.mapSuccessResponse(transformer)
    }
}

fun <T> Single<NetworkStatus<T>>.handleErrors(logger: Logger2?): Single<NetworkStatus<T>> {
    return this
        .doOnError { e -> logError(logger, e) }
        .onErrorReturn { e ->
            if (e is HttpException) {
                // Only the status code survives; the error body is dropped.
                NetworkStatus.Factory.error<T>(e.code())
            } else {
                throw e
            }
        }
}

/**
 * Like mapResponse, but the selector may give null, which leaves the status with no response and
 * its error kept.
 */
fun <T, R> Single<NetworkStatus<T>>.firstValid(
    selector: (T) -> R?
): Single<NetworkStatus<R>> {
    return this.map { status ->
        NetworkStatus<R>(status.response?.let(selector), status.error)
    }
}
