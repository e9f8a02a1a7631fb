package app.core

@SinceKotlin("1.3")
interface ContinuationCallback<T> {
    fun resumeWith(result: Any)

    val context: ExecutionContext
}
