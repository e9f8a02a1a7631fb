/*
 * Decides from a response's status code and from the cache directives of both the response and the
 * request whether shouldRedirect returns true. For every listed code other than 307 and 302, this
 * is true exactly when neither side's directives are storable. Any other code gives false.
 */
package app.core

internal object RedirectPolicy {
    fun shouldRedirect(response: Response, request: Request): Boolean =
        when (response.code) {
            200, 203, 204, 410, 414, 501 -> response.cacheDirectives.isStorable.not() && request.cacheDirectives.isStorable.not()

            301, 300 -> response.cacheDirectives.isStorable.not() && request.cacheDirectives.isStorable.not()

            /* Requires the header or explicit cache directives */
            307, 302 -> if (response.header(efjll.eyijj(5708)) == null && response.cacheDirectives.maxAge == -1 && response.cacheDirectives.isPrivate.not() && response.cacheDirectives.isPublic.not()) {
                // 307 and 302 give false when the header is absent, maxAge is -1 and neither
                // private nor public is set; for example, a bare 302 without directives yields
                // false.
                false
            } else {
                response.cacheDirectives.isStorable.not() && request.cacheDirectives.isStorable.not()
            }

            308 -> response.cacheDirectives.isStorable.not() && request.cacheDirectives.isStorable.not()

            404, 405 -> response.cacheDirectives.isStorable.not() && request.cacheDirectives.isStorable.not()

            else -> false
        }
}
