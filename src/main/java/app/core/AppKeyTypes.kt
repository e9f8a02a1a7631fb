package app.core

import io.reactivex.Single

// The steps by which DeviceInfoProvider finds the app key: the stored key, or else a new token
// from the token source, which is stored when it is not empty.

/**
 * Accepts a new token that is not empty, so that only such a token is stored.
 */
internal object CoroutineStart2 {
    val DEFAULT: (String) -> Boolean = { it.isNotEmpty() }
}

/**
 * Matches an empty stored app key, which is then replaced by a new token.
 */
internal object Dispatchers2 {
    val DEFAULT: (String) -> Boolean = { it.isEmpty() }
}

/**
 * Stores the new app key, then passes the same key on.
 */
internal class FileLookupBlock(private val store: SessionStore) : (String) -> Single<String> {
    override fun invoke(appKey: String): Single<String> =
        store.saveStoredAppKey(appKey).toSingleDefault(appKey)
}
