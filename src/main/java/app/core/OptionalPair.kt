package app.core

/**
 * Either side may be null; nothing here requires both to be set.
 */
class OptionalPair(val first: Request?, val second: Response?) {
    companion object {
        /** Whether the response may be stored and served again for the request (OkHttp's cache rules). */
        fun isCacheable(response: Response, request: Request): Boolean =
            okhttp3.internal.cache.CacheStrategy.isCacheable(response, request)
    }
}
