package app.core

internal class FunctionInterceptor(
  private val function: InterceptorChain.() -> Response
) : Interceptor {
  /**
   * Lets a lambda with an InterceptorChain receiver serve as an Interceptor.
   */
  override fun intercept(chain: InterceptorChain) = function(chain)
}
