/*
 * Adapts a function from an OkHttp chain to a Response into an Interceptor.
 */
package app.core

class FunctionInterceptor(
        private val block: (
        okhttp3.Interceptor.Chain
        )
        ->
        Response
)
    : Interceptor
{
    override fun intercept(
            chain: okhttp3.Interceptor.Chain
    ): Response =
            block(
                    chain
            )
}
