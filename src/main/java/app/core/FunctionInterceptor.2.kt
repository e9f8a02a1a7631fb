package app.core

class FunctionInterceptor(
        private val block: (
        InterceptorChain
        )
        ->
        Response
)
    : Interceptor
{
    // Whatever block returns or throws passes through unchanged.
    override fun intercept(
            chain: InterceptorChain
    ): Response =
            block(
                    chain
            )
}
