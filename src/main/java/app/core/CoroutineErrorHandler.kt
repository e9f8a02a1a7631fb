/*
 * Bridges a Retrofit callback to a suspended coroutine: the call's outcome resumes the cancellable
 * continuation once, either with a value or with an exception.
 */
package app.core

import kotlin.KotlinNullPointerException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response

// Resumes the suspended caller with the outcome of the call.
class CoroutineErrorHandler(private val continuation: CancellableContinuation<Any>) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // isSuccessful means an HTTP code from 200 to 299. A 2xx reply with a null body, such as a
        // 204, takes the inner else branch; any non-2xx code ends in HttpException.
        if (response.isSuccessful()) {
            val body = response.body()
            if (body != null) {
                continuation.resume(body)
            } else {
                // Retrofit tags its requests with the Invocation of the service method, so the
                // error text can name Class.method. The !! throws if the tag is absent.
                val invocation = call.request().tag(Invocation::class.java)!!.method()
                val error = KotlinNullPointerException(
                    StringTable.get(4244) + invocation.declaringClass.getName() + "." + invocation.name + StringTable.get(4247)
                )
                continuation.resumeWithException(error)
            }
        } else {
            continuation.resumeWithException(HttpException(response))
        }
    }
}
