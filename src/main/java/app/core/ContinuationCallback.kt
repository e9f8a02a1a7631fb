/*
 * Bridges a Retrofit Callback into a suspended coroutine. A successful response resumes the
 * continuation with its body, which may be null; an unsuccessful status resumes it with an
 * HttpException; a transport failure resumes it with the Throwable itself.
 */
package app.core

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import kotlinx.coroutines.CancellableContinuation

internal class ContinuationCallbackB(
  private val continuation: CancellableContinuation<Any?>,
) : Callback<Any> {
  override fun onResponse(call: Call<Any>, response: Response<Any>) {
    if (response.isSuccessful) {
      continuation.resume(response.body())
    } else {
      continuation.resumeWithException(HttpException(response))
    }
  }

  override fun onFailure(call: Call<Any>, t: Throwable) {
    continuation.resumeWithException(t)
  }
}
