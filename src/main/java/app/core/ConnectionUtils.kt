/*
 * Thin internal wrappers reach members of header builders, connection specs, the cache and cookies
 * that are normally hidden, which the suppression permits. Each wrapper forwards its arguments
 * unchanged and returns the callee's result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import java.io.IOException

import javax.net.ssl.SSLSocket
import okhttp3.Cache as CookieHolder
import okhttp3.HttpUrl
import okhttp3.Headers

internal fun Headers.Builder.addHeaderInternal(name: String, value: String): Headers.Builder = addLenient(name, value)

/**
 * Drops every entry with this name, not only the first.
 */
internal fun Headers.Builder.removeHeaderInternal(name: String): Headers.Builder = removeAll(name)

internal fun ConnectionSpec.applyConnectionSpec(sslSocket: SSLSocket, isFallback: Boolean) {
    apply(sslSocket, isFallback)
}

internal fun CookieHolder.getCookieInternal(url: Request): Response? = get(url)

@Throws(IOException::class)
internal fun parseCookie(
            currentTimeMs: Long,
            url: HttpUrl,
            setCookie: String
        ): Cookie? = Cookie.parse(currentTimeMs, url, setCookie)

/**
 * forObsoleteRfc2109 is forwarded unchanged to toString.
 */
internal fun Cookie.cookieToString(forObsoleteRfc2109: Boolean): String = toString(forObsoleteRfc2109)
