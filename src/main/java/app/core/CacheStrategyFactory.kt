@file:Suppress("DEPRECATION_ERROR")

package app.core

import com.appdynamics.eumagent.runtime.networkrequests.OkHttp3
import java.util.Date
import java.util.concurrent.TimeUnit.SECONDS
import kotlin.math.max
import kotlin.math.min

/** Given a request and cached response, this figures out whether to use the network, the cache,
 * or both.  */
class CacheStrategyFactory(private val nowMillis: Long, val request: Request, private
val cacheResponse: Response?) {
  private var servedDate: Date? = null
  private var servedDateString: String? = null

  private var lastModified: Date? = null

  private var lastModifiedString: String? = null

  private var expires: Date? = null

  private var sentRequestMillis: Long = 0L

  private var receivedResponseMillis: Long = 0L
  private var etag: String? = null

  /**
   * -1 means no matching header was seen, or its value was not a non-negative integer.
   */
  private var ageSeconds = -1

  init {
    if (cacheResponse != null) {
      this.sentRequestMillis = cacheResponse.sentRequestAtMillis()
      this.receivedResponseMillis = cacheResponse.receivedResponseAtMillis()

      val headers = cacheResponse.headers()
      for (i in 0 until headers.size()) {
        val fieldName = headers.name(i)
        val value = headers.value(i)
        if (fieldName.equals(StringTable.get(17252), ignoreCase = true)) {
          servedDate = DateParser.parseDate(value)
          servedDateString = value
        } else if (fieldName.equals(StringTable.get(17253), ignoreCase = true)) {
          expires = DateParser.parseDate(value)
        } else if (fieldName.equals(StringTable.get(17254), ignoreCase = true)) {
          lastModified = DateParser.parseDate(value)
          lastModifiedString = value
        } else if (fieldName.equals(StringTable.get(17255), ignoreCase = true)) {
          etag = value
        } else if (fieldName.equals(StringTable.get(17256), ignoreCase = true)) {
          ageSeconds = Assertions.toNonNegativeInt(value, -1)
        }
      }
    }
  }

  /**
   * Returns true if computeFreshnessLifetime used a heuristic. If a heuristic served a cached
   * response older than 24 hours, a warning is attached.
   */
  private fun isFreshnessLifetimeHeuristic(): Boolean {
    return cacheResponse!!.cacheControl().maxAgeSeconds() == -1 && expires == null
  }

  /**
   * Returns the number of milliseconds that the response was fresh for, starting from the served
   * date.
   */
  private fun computeFreshnessLifetime(): Long {
    val responseCaching = cacheResponse!!.cacheControl()
    if (responseCaching.maxAgeSeconds() != -1) {
      return SECONDS.toMillis(responseCaching.maxAgeSeconds().toLong())
    }
    val expires = this.expires
    if (expires != null) {
      // Without a served date, the receive time is used instead. An expiry at or before that point
      // gives zero freshness.
      val servedMillis = servedDate?.time ?: receivedResponseMillis
      val delta = expires.time - servedMillis
      return if (delta > 0L) delta else 0L
    } else if (lastModified != null && cacheResponse.request().url().query() == null) {
      // The max age defaults to 10% of the document's age at the time it was served.
      // Default expiration dates aren't used for URIs containing a query.
      val servedMillis = servedDate?.time ?: sentRequestMillis
      // Example: served 10 days after last modification gives 1 day of freshness.
      val delta = servedMillis - lastModified!!.time
      return if (delta > 0L) delta / 10 else 0L
    }
    return 0L
  }

  /**
   * Returns the current age of the response, in milliseconds.
   */
  private fun computeAge(): Long {
    val servedDate = this.servedDate
    val apparentReceivedAge = if (servedDate != null) max(0L, receivedResponseMillis - servedDate.time) else 0L
    val receivedAge = if (ageSeconds != -1) max(apparentReceivedAge, SECONDS.toMillis(ageSeconds.toLong())) else apparentReceivedAge
    val responseDuration = receivedResponseMillis - sentRequestMillis
    val residentDuration = nowMillis - receivedResponseMillis
    // Example: served at 0s, sent at 1s, received at 2s, age header 5s, now 60s. That gives max(2,
    // 5) + 1 + 58 = 64s.
    return receivedAge + responseDuration + residentDuration
  }

  /**
   * Returns a strategy to satisfy `request` using `cacheResponse`.
   *
   *
   * The return value will have a non-null [network request][OptionalPair.first] if
   * a network request is necessary. It will have a non-null cache response if a cached response
   * should be returned.
   */
  private fun getCandidate(): OptionalPair {
    // No cached response.
    if (cacheResponse == null) {
      return OptionalPair(request, null)
    }

    // Drop the cached response if it's missing a required handshake.
    if (request.isHttps && cacheResponse.handshake() == null) {
      return OptionalPair(request, null)
    }

    // If this response shouldn't have been stored, it should never be used as a response source.
    if (!OptionalPair.isCacheable(cacheResponse, request)) {
      return OptionalPair(request, null)
    }

    val requestCaching = request.cacheControl()
    if (requestCaching.noCache() || hasConditions(request)) {
      return OptionalPair(request, null)
    }

    val responseCaching = cacheResponse.cacheControl()

    val ageMillis = computeAge()
    var freshMillis = computeFreshnessLifetime()

    // The request's max-age can only shorten the lifetime, never extend it.
    if (requestCaching.maxAgeSeconds() != -1) {
      freshMillis = min(freshMillis, SECONDS.toMillis(requestCaching.maxAgeSeconds().toLong()))
    }

    var minFreshMillis: Long = 0
    if (requestCaching.minFreshSeconds() != -1) {
      minFreshMillis = SECONDS.toMillis(requestCaching.minFreshSeconds().toLong())
    }

    var maxStaleMillis: Long = 0
    // A must-revalidate response ignores the request's max-stale allowance.
    if (!responseCaching.mustRevalidate() && requestCaching.maxStaleSeconds() != -1) {
      maxStaleMillis = SECONDS.toMillis(requestCaching.maxStaleSeconds().toLong())
    }

    // Example: fresh 60s, max-stale 30s, min-fresh 0. At age 50s the cache is used as is. At age
    // 70s it is still used, but with the extra header.
    if (!responseCaching.noCache() && ageMillis + minFreshMillis < freshMillis + maxStaleMillis) {
      val builder = cacheResponse.newBuilder()
      if (ageMillis + minFreshMillis >= freshMillis) {
        builder.addHeader(StringTable.get(17257), StringTable.get(17258))
      }
      // The one-day header is added only when the lifetime came from the heuristic, not from
      // max-age or an expiry.
      val oneDayMillis = (24 * 60 * 60 * 1000).toLong()
      if (ageMillis > oneDayMillis && isFreshnessLifetimeHeuristic()) {
        builder.addHeader(StringTable.get(17257), StringTable.get(17259))
      }
      return OptionalPair(null, builder.build())
    }

    // Find a condition to add to the request.
    val conditionName: String
    val conditionValue: String?
    if (etag != null) {
      conditionName = StringTable.get(17261)
      conditionValue = etag
    } else if (lastModified != null) {
      conditionName = StringTable.get(17260)
      conditionValue = lastModifiedString
    } else if (servedDate != null) {
      conditionName = StringTable.get(17260)
      conditionValue = servedDateString
    } else {
      return OptionalPair(request, null)
    }

    val conditionalRequestHeaders = request.headers().newBuilder()
    // Never null here, because each branch that gets this far pairs a string with the non-null
    // field it checked.
    conditionalRequestHeaders.set(conditionName, conditionValue!!)

    val conditionalRequestBuilder = request.newBuilder()
        .headers(conditionalRequestHeaders.build())
    // AppDynamics instrumentation hook for the request build.
    OkHttp3.Request.Builder.build.Enter(conditionalRequestBuilder)
    val conditionalRequest = conditionalRequestBuilder.build()
    // Both are returned so that a conditional reply can fall back to the cached response.
    return OptionalPair(conditionalRequest, cacheResponse)
  }

  /**
   * Returns true if the request carries its own conditions. Such requests don't use the
   * cached response.
   */
  private fun hasConditions(request: Request): Boolean {
    return request.header(StringTable.get(17262)) != null
        || request.header(StringTable.get(17263)) != null
  }

  fun get(): OptionalPair {
    val candidate = getCandidate()
    // When only-if-cached forbids the network and a request is still needed, neither a request nor
    // a response is returned.
    return if (candidate.first != null && request.cacheControl().onlyIfCached())
    // We're forbidden from using the network and the cache is insufficient.
      OptionalPair(null, null)
    else candidate
  }
}
