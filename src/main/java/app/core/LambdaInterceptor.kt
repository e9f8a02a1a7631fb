package app.core

/**
 * Adapts a plain function to Interceptor, and returns whatever the block produces for the chain.
 */
class LambdaInterceptor(
    private val block: (InterceptorChain) -> Response
) : Interceptor {

    override fun intercept(chain: InterceptorChain): Response =
        block(chain)
}
