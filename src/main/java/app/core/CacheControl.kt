package app.core

/**
 * The cache directives of one request or response, as CacheControlParser reads them from the
 * headers and CacheControlBuilder sets them. A value of -1 means the directive is absent.
 */
class CacheControl(
    val noCache: Boolean,
    val noStore: Boolean,
    val maxAgeSeconds: Int,
    val sMaxAgeSeconds: Int,
    val isPrivate: Boolean,
    val isPublic: Boolean,
    val mustRevalidate: Boolean,
    val maxStaleSeconds: Int,
    val minFreshSeconds: Int,
    val onlyIfCached: Boolean,
    val noTransform: Boolean,
    val immutable: Boolean,
    val headerValue: String?
)
