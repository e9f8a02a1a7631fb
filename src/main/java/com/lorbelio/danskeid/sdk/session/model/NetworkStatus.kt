/*
 * Wraps a network call's outcome as an optional response plus an optional typed error. The factory
 * methods build instances, turning HTTP status codes into Error cases, and mapSuccessResponse
 * changes the response type while passing any error through unchanged.
 */
package com.lorbelio.danskeid.sdk.session.model

import java.net.HttpURLConnection
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_GATEWAY_TIMEOUT

class NetworkStatus<T>(val response: T?, val error: Error?) {

    companion object Factory {
        fun <T> success(response: T) = NetworkStatus(response, null)

        /**
         * Both fields are null, so isSuccessful and isEmptySuccess both return true.
         */
        fun <T> emptySuccess() = NetworkStatus<T>(null, null)

        fun <T> error(errorCode: Int): NetworkStatus<T> = NetworkStatus(null, mapError(errorCode))

        /**
         * Keeps the response body next to the mapped error, so isSuccessful returns false even
         * though response is non-null.
         */
        fun <T> error(response: T, errorCode: Int): NetworkStatus<T> =
            NetworkStatus(response, mapError(errorCode))

        fun <T> error(error: Error): NetworkStatus<T> = NetworkStatus(null, error)

        /**
         * Only 401, 403, 423 and 426 return true, and mapError gives each of them its own Error
         * case.
         */
        fun isExpectedHttpError(errorCode: Int): Boolean {
            return when (errorCode) {
                HttpURLConnection.HTTP_UNAUTHORIZED -> true
                HTTP_FORBIDDEN -> true
                423 -> true
                426 -> true
                else -> false
            }
        }

        private fun mapError(errorCode: Int): Error {
            return when (errorCode) {
                HttpURLConnection.HTTP_BAD_REQUEST -> Error.BadRequest

                HttpURLConnection.HTTP_UNAUTHORIZED -> Error.Unauthorized
                HTTP_FORBIDDEN -> Error.InvalidTechKey
                423 -> Error.UserBlocked
                426 -> Error.UpgradeRequired

                HttpURLConnection.HTTP_INTERNAL_ERROR -> Error.ServerError
                HTTP_GATEWAY_TIMEOUT -> Error.GatewayTimeout

                else -> Error.Unknown(errorCode)
            }
        }
    }

    sealed class Error {
        object Unauthorized : Error()
        object BadRequest : Error()

        object InvalidTechKey : Error()
        object ServerError : Error()
        object UserBlocked : Error()
        object UpgradeRequired : Error()
        object GatewayTimeout : Error()
        class Unknown(val errorCode: Int) : Error()
    }

    fun isSuccessful(): Boolean = error == null
    fun isEmptySuccess(): Boolean = response == null && error == null

    /**
     * When response is null, transform is not called and the result keeps a null response with the
     * same error.
     */
    internal fun <R> mapSuccessResponse(transform: (T) -> R): NetworkStatus<R> {
        return NetworkStatus(
            response?.let { transform.invoke(it) },
            error
        )
    }

}
