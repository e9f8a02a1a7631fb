/*
 * An RxJava BiFunction that casts its first argument to NetworkStatus and its second to a byte
 * array, then maps the success response to a ByteResponseBody.
 */
package app.core

import com.lorbelio.danskeid.sdk.session.model.NetworkStatus
import io.reactivex.functions.BiFunction

@Suppress("UNCHECKED_CAST")
class ResponseMapper<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
    override fun apply(responseBody: T1, input: T2): R =
        (responseBody as NetworkStatus<*>).mapSuccessResponse(ByteResponseBody(input as ByteArray)) as R
}
