/*
 * Exposes two objects as top-level defaults for this package.
 */
package app.core

val defaultPolicy: OkioDeprecatedApi = OkioDeprecatedApi
val defaultMode: Utf8Sizes = Utf8Sizes
