/*
 * The private constructor blocks outside instances, and each read of scope calls
 * Http2Writer2.create() again.
 */
package app.core

class ScopeProvider private constructor() {
    val scope: Scope get() = Http2Writer2.create()
}
