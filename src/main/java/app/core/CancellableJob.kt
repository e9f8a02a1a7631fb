/*
 * Declares an internal job contract that can create the CancellationException for its
 * cancellation; any use of it fails compilation.
 */
package app.core

import java.util.concurrent.CancellationException
import kotlinx.coroutines.InternalCoroutinesApi

@Deprecated(level = DeprecationLevel.ERROR, message = "This is internal API and may be removed in the future releases")
@InternalCoroutinesApi
public interface CancellableJob : Job {
    @InternalCoroutinesApi
    public fun createCancellationException(): CancellationException
}
