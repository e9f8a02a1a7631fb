/*
 * A hidden internal-API handle that extends DisposableHandle and is given the closing cause
 * through onClose, which returns a Boolean.
 */
package app.core

import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
@Deprecated("This is internal API and may be removed in the future releases", level = DeprecationLevel.HIDDEN)
public interface ChannelCloseHandler : DisposableHandle {

    @InternalCoroutinesApi
    public fun onClose(cause: Throwable): Boolean
}
