/*
 * Logs each HTTP call that passes through an OkHttp chain, with detail chosen by level. FIRST
 * passes the call through untouched, THIRD adds headers, FOURTH adds headers and bodies, and any
 * other level logs only the start and summary lines. Header values go through logHeader, which
 * hides the values of names added with setRedactedHeaders. A body is printed only when
 * bodyHasUnknownEncoding returns false and the bytes look like UTF-8. The request body is written
 * into a separate buffer and the response body is read from clones, so the caller still receives
 * both intact.
 */
package app.core

import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.TreeSet
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmOverloads
import okhttp3.Connection
import okhttp3.internal.http.promisesBody as hasBody
import okio.BufferedSource
import okio.GzipSource as WrappingSource

class LoggingInterceptor @JvmOverloads constructor(private val logger: Logger = Logger.DEFAULT) :
    Interceptor {

    /**
     * Replaced as a whole, never changed in place, so logHeader sees either the old set or the new
     * one.
     */
    @Volatile
    private var redactedHeaders: Set<String> = emptySet<String>()

    /** What data to log. Controlled by [ModeKind2]. */
    @set:JvmName("level")
    @Volatile
    var level: ModeKind2 = ModeKind2.FIRST

    fun setRedactedHeaders(name: String) {
        // Each call builds a case-insensitive copy of the current set plus the new name and swaps
        // it in. Adding "X" and then "x" leaves a single entry.
        val newHeaders: TreeSet<String> = TreeSet(String.CASE_INSENSITIVE_ORDER)
        newHeaders.addAll(redactedHeaders)
        newHeaders.add(name)
        redactedHeaders = newHeaders
    }

    /**
     * Sets the level and returns this.
     */
    fun withLevel(level: ModeKind2): LoggingInterceptor {
        this.level = level
        return this
    }

    /**
     * The name begins with a dash, so Java cannot call it, and the ERROR level stops Kotlin calls
     * from compiling and points them at the level property.
     */
    @JvmName("-deprecated_level")
    @Deprecated(
        message = "moved to var",
        replaceWith = ReplaceWith(expression = "level"),
        level = DeprecationLevel.ERROR
    )
    fun getLevel(): ModeKind2 = level

    @Throws(IOException::class)
    override fun intercept(chain: okhttp3.Interceptor.Chain): Response {
        // Read once, so that changing level during a call cannot mix two levels' behaviour within
        // one call.
        val level: ModeKind2 = this.level

        val request: Request = chain.request()
        if (level == ModeKind2.FIRST) {
            return chain.proceed(request)
        }

        // FOURTH turns on header logging as well, since logHeaders includes logBody.
        val logBody: Boolean = level == ModeKind2.FOURTH
        val logHeaders: Boolean = logBody || level == ModeKind2.THIRD

        val requestBody: RequestBody? = request.body
        var requestStartMessage = StringTable.lookup(23308) + request.method + ' ' + request.url
        val connection: Connection? = chain.connection()
        // The protocol text is appended only when a connection is known; otherwise lookup 23309 is
        // appended.
        val protocol =
            if (connection != null) StringTable.lookup(23310) + connection.protocol() else StringTable.lookup(
                23309
            )
        requestStartMessage += protocol
        // The body length goes on the start line only when headers are not logged; the header
        // branch reports size separately.
        if (!logHeaders && requestBody != null) {
            requestStartMessage += StringTable.lookup(23312) + requestBody.contentLength() + StringTable.lookup(
                23311
            )
        }
        logger.log(requestStartMessage)

        if (logHeaders) {
            val headers: Headers = request.headers

            if (requestBody != null) {
                // Log the body's own type and length when the headers don't carry them.
                val contentType: MediaType? = requestBody.contentType()
                if (contentType != null && headers.get(StringTable.lookup(23315)) == null) {
                    logger.log(StringTable.lookup(23316) + contentType)
                }
                // A content length of -1 means the length is unknown, so no length line is logged.
                if (requestBody.contentLength() != -1L && headers.get(StringTable.lookup(23317)) == null) {
                    logger.log(StringTable.lookup(23318) + requestBody.contentLength())
                }
            }

            for (i in 0 until headers.size) {
                logHeader(headers, i)
            }

            // Only the last branch writes the body out. Duplex and one-shot bodies are skipped,
            // because writing them for the log would use up the body before it is sent. Bodies
            // with an unknown encoding are skipped too.
            if (!logBody || requestBody == null) {
                logger.log(StringTable.lookup(23319) + request.method)
            } else if (bodyHasUnknownEncoding(request.headers)) {
                logger.log(
                    StringTable.lookup(23319) + request.method + StringTable.lookup(
                        23320
                    )
                )
            } else if (requestBody.isDuplex()) {
                logger.log(
                    StringTable.lookup(23319) + request.method + StringTable.lookup(
                        23321
                    )
                )
            } else if (requestBody.isOneShot()) {
                logger.log(
                    StringTable.lookup(23319) + request.method
                            + StringTable.lookup(23322)
                )
            } else {
                val buffer: okio.Buffer = okio.Buffer()
                requestBody.writeTo(buffer)

                val contentType: MediaType? = requestBody.contentType()
                // Falls back to UTF-8 both when there is no content type and when the type names
                // no charset.
                val charset: Charset? = contentType?.charset(StandardCharsets.UTF_8)

                logger.log(StringTable.lookup(23309))

                // A body that does not look like UTF-8 is reported by its length only, never
                // printed.
                if (Buffer2Utils.isProbablyUtf8(buffer)) {
                    logger.log(buffer.readString(charset ?: StandardCharsets.UTF_8))
                    logger.log(
                        (StringTable.lookup(23319) + request.method
                                + StringTable.lookup(23312) + requestBody.contentLength() + StringTable.lookup(
                            23311
                        ))
                    )
                } else {
                    logger.log(
                        (StringTable.lookup(23319) + request.method
                                + StringTable.lookup(
                            23323
                        ) + requestBody.contentLength() + StringTable.lookup(
                            23313
                        ))
                    )
                }
            }
        }

        // The timing covers only chain.proceed, not the logging of the request.
        val startNs: Long = System.nanoTime()
        val response: Response
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            // The failure is logged and the same exception is rethrown, so callers see what they
            // would see without this interceptor.
            logger.log(StringTable.lookup(23338) + e)
            throw e
        }

        val tookMs: Long = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)

        val responseBody: ResponseBody = response.body!!
        val contentLength: Long = responseBody.contentLength()
        // A length of -1 logs the unknown-size text instead of a number.
        val bodySize = if (contentLength != -1L) contentLength.toString() + StringTable.lookup(
            23324
        ) else StringTable.lookup(
            23325
        )
        // Summary line with code, message, URL and time in ms. The size part appears only when
        // headers are not logged.
        logger.log(
            StringTable.lookup(23326) + response.code
                    + (if (response.message.isEmpty()) StringTable.lookup(
                23309
            ) else " " + response.message) +
                    ' ' + response
                .request.url + StringTable.lookup(
                23312
            ) + tookMs + StringTable.lookup(23327) + (if (!logHeaders) StringTable.lookup(
                23328
            ) + bodySize + StringTable.lookup(
                23329
            ) else StringTable.lookup(
                23309
            )) + ')'
        )

        if (logHeaders) {
            val headers: Headers = response.headers
            for (i in 0 until headers.size) {
                logHeader(headers, i)
            }

            // hasBody is OkHttp's promisesBody. When no body is promised, or bodies are not
            // logged, only the end line is written.
            if (!logBody || !response.hasBody()) {
                logger.log(StringTable.lookup(23337))
            } else if (bodyHasUnknownEncoding(response.headers)) {
                logger.log(StringTable.lookup(23330))
            } else {
                val source: BufferedSource = responseBody.source()
                source.request(Long.MAX_VALUE) // Buffer the entire body.
                // This buffer still belongs to the response body; later reads use clones or a new
                // buffer so that the caller can read the full body.
                var buffer: okio.Buffer = source.buffer()

                var gzippedLength: Long? = null
                if (StringTable.lookup(23332).equals(
                        headers.get(StringTable.lookup(23331)),
                        ignoreCase = true
                    )
                ) {
                    // Records the size before decoding for the final line. okio's GzipSource then
                    // reads a clone into a fresh buffer, leaving the response's own buffer
                    // untouched.
                    gzippedLength = buffer.size
                    // Replace the buffer with the content read through the wrapping source.
                    WrappingSource(buffer.clone()).use { decoded ->
                        buffer = okio.Buffer()
                        buffer.writeAll(decoded)
                    }
                }

                val contentType: MediaType? = responseBody.contentType()
                val charset: Charset? = contentType?.charset(StandardCharsets.UTF_8)

                // A non-UTF-8 body logs only its byte count and returns early, which skips the
                // size summary below.
                if (!Buffer2Utils.isProbablyUtf8(buffer)) {
                    logger.log(StringTable.lookup(23309))
                    logger.log(
                        StringTable.lookup(23333) + buffer.size + StringTable.lookup(
                            23313
                        )
                    )
                    return response
                }

                // A declared length of 0 skips printing the text. An unknown length (-1) still
                // prints it.
                if (contentLength != 0L) {
                    logger.log(StringTable.lookup(23309))
                    logger.log(buffer.clone().readString(charset ?: StandardCharsets.UTF_8))
                }
                // When the body was decoded, the final line gives both the decoded size and the
                // size before decoding; otherwise it gives the size alone.
                if (gzippedLength != null) {
                    logger.log(
                        StringTable.lookup(
                            23334
                        ) + buffer.size + StringTable.lookup(
                            23335
                        ) + gzippedLength + StringTable.lookup(
                            23336
                        )
                    )
                } else {
                    logger.log(StringTable.lookup(23334) + buffer.size + StringTable.lookup(23311))
                }
            }
        }
        return response
    }


    private fun logHeader(headers: Headers, i: Int) {
        // The name is always printed, but a redacted header's value is replaced with lookup 23305.
        // Matching ignores case once setRedactedHeaders has run, because that builds a
        // case-insensitive set.
        val value = if (redactedHeaders.contains(headers.name(i))) StringTable.lookup(
            23305
        ) else headers.value(i)
        logger.log(headers.name(i) + StringTable.lookup(23306) + value)
    }


    /**
     * Returns true if the headers name a content encoding other than the two that can be logged.
     */
    private fun bodyHasUnknownEncoding(headers: Headers): Boolean {
        // With no such header the body counts as loggable.
        val contentEncoding: String = headers.get(StringTable.lookup(23302)) ?: return false
        return !contentEncoding.equals(
            StringTable.lookup(23303),
            ignoreCase = true
        ) && !contentEncoding.equals(
            StringTable.lookup(23304),
            ignoreCase = true
        )
    }


}
