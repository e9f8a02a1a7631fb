package app.core

import com.lorbelio.danskeid.sdk.session.model.NetworkStatus

class ResponseMapper<T1, T2, R> : Combiner<Any, Any, Any> {
    /**
     * Throws ClassCastException unless the first argument is a NetworkStatus and the second a
     * ByteArray.
     */
    override fun apply(responseBody: Any, input: Any) =
        (responseBody as NetworkStatus<*>).mapSuccessResponse(ByteResponseBody(input as ByteArray))
}
