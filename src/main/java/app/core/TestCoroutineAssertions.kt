/*
 * Runs block with the given thvtq, or a new one, as receiver, then throws an AssertionError if
 * iwpwf on that scope yields any element that is not a CancellationException.
 */
package app.core

import app.core.thvtq
import java.util.concurrent.CancellationException
import kotlin.ReplaceWith

@Deprecated(
    level = DeprecationLevel.ERROR,
    message = "This API has been deprecated to integrate with Structured Concurrency.",
    replaceWith = ReplaceWith("testContext.runBlockingTest(testBody)",
        imports = ("kotlin.coroutines.test")
    )
)
fun assertNoUnhandledExceptions(
    testScope: thvtq = thvtq(),
    block: thvtq.() -> Unit
) {
    testScope.block()
    val unhandledExceptions =
        testScope.iwpwf().filter {
            it !is CancellationException
        }
    // Cancellations alone never cause a failure, though the message lists the whole of iwpwf.
    if (unhandledExceptions.isNotEmpty()) {
        throw AssertionError(
            "Coroutine encountered unhandled exceptions:\n" +
                testScope.iwpwf()
        )
    }
}
