/*
 * Serves an HTTP call from the cache, the network, or both. CacheStrategyFactory makes the choice
 * from the request, a cached candidate and the current time. The call then ends in one of four
 * ways: a synthetic 504, the cached response, a conditional request whose 304 is merged into the
 * cached entry, or the network response. Cacheable network responses are written to the cache as
 * their body is read, and every body the result no longer uses is closed.
 */
package app.core

import java.io.IOException

class CacheInterceptor(
    val cache: Cache?
) : Interceptor {

    override fun intercept(chain: okhttp3.Interceptor.Chain): Response {
        val call = chain.call()
        val cacheCandidate = cache?.get(chain.request())
        val now = System.currentTimeMillis()
        val factory = CacheStrategyFactory(now, chain.request(), cacheCandidate)
        val strategy = factory.get()
        val networkRequest = strategy.component1()
        val cacheResponse = strategy.component2()
        cache?.trackResponse(strategy)
        val listener = (call as? RealCall)?.eventListener() ?: EventListener.NONE

        if (cacheCandidate != null && cacheResponse == null) {
            // The cache candidate wasn't applicable, so its body is released.
            cacheCandidate.body?.closeQuietly()
        }

        // If we're forbidden from using the network and the cache is insufficient, fail.
        if (networkRequest == null && cacheResponse == null) {
            // With neither network nor cache usable, a 504 is built; sentRequestAtMillis is -1
            // because nothing was sent.
            return okhttp3.Response.Builder()
                .request(chain.request())
                .protocol(AlpnProtocol.HTTP_1_1)
                .code(504)
                .message(StringTable.eyijj(1132))
                .body(EMPTY_RESPONSE)
                .sentRequestAtMillis(-1L)
                .receivedResponseAtMillis(System.currentTimeMillis())
                .build().also {
                    listener.connectionReleased(call, it)
                }
        }

        // If we don't need the network, we're done.
        if (networkRequest == null) {
            // No network is needed, so the cached response is returned with a body-less copy of
            // itself attached as cacheResponse.
            return cacheResponse!!.newBuilder()
                .cacheResponse(cacheResponse.stripBody())
                .build().also { listener.cacheHit(call, it) }
        }

        if (cacheResponse != null) {
            listener.cacheConditionalHit(call, cacheResponse)
        } else if (cache != null) {
            listener.cacheMiss(call)
        }

        var networkResponse: Response? = null
        try {
            networkResponse = chain.proceed(networkRequest)
        } finally {
            // If we're crashing on I/O or otherwise, don't leak the cache body.
            if (networkResponse == null && cacheCandidate != null) {
                cacheCandidate.body?.closeQuietly()
            }
        }

        if (cacheResponse != null) {
            // A 304 keeps the cached body and merges the network headers into it; the sent and
            // received times come from the network exchange.
            if (networkResponse != null && networkResponse.code == 304) {
                val response = cacheResponse.newBuilder()
                    .headers(cacheResponse.headers.mergeHeaders(networkResponse.headers))
                    .sentRequestAtMillis(networkResponse.sentRequestAtMillis)
                    .receivedResponseAtMillis(networkResponse.receivedResponseAtMillis)
                    .cacheResponse(cacheResponse.stripBody())
                    .networkResponse(networkResponse.stripBody())
                    .build()

                // The 304 body is not used by the merged response, so it is closed here.
                networkResponse.body!!.close()

                // Update the cache after combining headers.
                cache!!.trackConditionalCacheHit()
                // The stored entry is updated from the merged response.
                cache.update(cacheResponse, response)
                listener.cacheHit(call, response)
                return response
            } else {
                // Any other answer to a conditional request replaces the cached one, so the cached
                // body is released.
                cacheResponse.body?.closeQuietly()
            }
        }

        val response = networkResponse!!.newBuilder()
            .cacheResponse(cacheResponse.stripBody())
            .networkResponse(networkResponse.stripBody())
            .build()

        if (cache != null) {
            // A response is stored only if it has a body and OptionalPair.isCacheable accepts it
            // for this request; storing goes through a tee that copies the body as the caller
            // reads it.
            if (response.hasBody() && OptionalPair.isCacheable(response, networkRequest)) {
                // Offer this request to the cache.
                val cacheRequest = cache.put(response)
                return teeResponseBody(cacheRequest, response).also {
                    if (cacheResponse != null) {
                        // This will log a conditional cache miss only.
                        listener.cacheMiss(call)
                    }
                }
            }

            // For methods that InputValidator.isInvalidating accepts, the stored entry is removed;
            // an IOException from the cache is ignored.
            if (InputValidator.isInvalidating(networkRequest.method)) {
                try {
                    cache.remove(networkRequest)
                } catch (_: IOException) {
                    // The cache cannot be written.
                }
            }
        }

        return response
    }

    /**
     * Returns the response unchanged when put gave no CacheRequest. Otherwise the body source is
     * wrapped in a TeeSource that writes to the cache sink, and one header value and the original
     * content length are carried over.
     */
    private fun teeResponseBody(cacheRequest: CacheRequest?, response: Response): Response {
        if (cacheRequest == null) return response
        val cacheSink = cacheRequest.sink()
        val bufferedSource = response.body!!.source()
        val cacheWritingSource = TeeSource(bufferedSource, cacheRequest, cacheSink.buffer())

        val contentType = response.header(StringTable.eyijj(1130))
        val contentLength = response.body!!.contentLength()
        return response.newBuilder()
            .body(TokenRecord(contentType, contentLength, cacheWritingSource.buffer()))
            .build()
    }

    companion object
}
