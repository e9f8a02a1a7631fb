package app.core

interface ApiCall<R> : AnnotationProvider {
    val method: Navigable
    val headers: List<Header>
    val params: List<Param>
    val url: String

    fun isClosed(): Boolean

    fun isReady(): Boolean

    fun isPending(): Boolean

    fun isValid(): Boolean

    /**
     * Both execute forms return R; failure is nullable and may be absent.
     */
    fun executeWith(vararg args: Any?): R

    fun execute(bundle: Map<Param, Any?>): R

    val failure: ApiFailure?
}
