package app.core

internal class FunctionInterceptor(
  private val function: okhttp3.Interceptor.Chain.() -> Response
) : Interceptor {
  /**
   * Lets a lambda with an okhttp3.Interceptor.Chain receiver serve as an Interceptor.
   */
  override fun intercept(chain: okhttp3.Interceptor.Chain) = function(chain)
}
