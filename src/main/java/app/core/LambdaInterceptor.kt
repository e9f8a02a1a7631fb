package app.core

/**
 * Adapts a plain function to Interceptor, and returns whatever the block produces for the chain.
 */
class LambdaInterceptor(
    private val block: (InterceptorChain) -> HttpResponse
) : Interceptor {

    override fun intercept(chain: InterceptorChain): HttpResponse =
        block(chain)
}
