@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import okio.isAndroidGetsocknameError

/** Tells an AssertionError that a socket call threw on Android, which stands for an I/O failure. */
object AssertionErrors {
    /** As okio reads it: the error has a cause and its message names a failed getsockname. */
    fun isIoFailure(error: AssertionError): Boolean = error.isAndroidGetsocknameError
}
