/*
 * Turns a lambda into an OkHttp interceptor that hands each chain to it.
 */
package app.core

class LambdaInterceptor(
    private val block: (okhttp3.Interceptor.Chain) -> Response
) : Interceptor {

    override fun intercept(chain: okhttp3.Interceptor.Chain): Response =
        block(chain)
}
