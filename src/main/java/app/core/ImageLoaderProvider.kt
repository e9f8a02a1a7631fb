/*
 * Builds a LogConfigBuilder with the given context and then the error kind, defaulting to
 * ErrorKind.Pending; @JvmOverloads lets Java callers leave out the second argument.
 */
package app.core

import android.content.Context
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object ImageLoaderProvider {
    @JvmOverloads
    @JvmStatic
    fun createImageLoader(context: Context, diskCacheSizePercent: ErrorKind = ErrorKind.Pending): LogConfigBuilder {
        return withErrorKind(withContext(LogConfigBuilder.create(), context), diskCacheSizePercent)
    }
}
