/*
 * Two private helpers that accept any value and always throw UnsupportedOperationException, so no
 * call returns.
 */
package app.core

@Suppress("UNUSED_PARAMETER")
private fun throwUnsupported(value: Any?): Unit =
    throw UnsupportedOperationException("This function can only be used privately")

@Suppress("UNUSED_PARAMETER")
private fun rejectPublicUse(value: Any?): Unit =
    throw UnsupportedOperationException("This function can only be used privately")
