/*
 * Carries one HTTP request and its response over a single stream opened on the shared writer.
 * writeRequestHeaders has to run first, because it creates the stream that the body, finish,
 * response-reading and trailer methods all dereference with `!!`. Calling any of them earlier
 * throws. The canceled flag and the stream field are volatile because cancel may run on another
 * thread while the request is in flight.
 */
package app.core

import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.internal.connection.RealConnection
import okio.BufferedSink
import okhttp3.OkHttpClient

/**
 * Exchange codec that carries a request and its response over one stream of a multiplexed connection.
 */
class ConnectionInterceptor(
  client: OkHttpClient,
  private val realConnection: RealConnection,
  private val chain: RealInterceptorChain,
  private val http2Connection: Http2Writer2
) : ExchangeCodec {
  /**
   * Set by cancel and checked right after newStream, so a cancel that races stream creation still
   * closes the fresh stream.
   */
  @Volatile private var canceled: Boolean = false
  @Volatile private var exchange: Http2Stream? = null
  private val protocol: AlpnProtocol

  init {
    // Picks HTTP_2 only when the client lists it, otherwise HTTP_1_1. For example, client
    // protocols of [HTTP_1_1] give HTTP_1_1, and this value is passed to header parsing when the
    // response is read.
    this.protocol = if (AlpnProtocol.HTTP_2 !in client.protocols()) AlpnProtocol.HTTP_1_1 else AlpnProtocol.HTTP_2
  }

  override fun getConnection(): RealConnection {
    return realConnection
  }

  override fun createRequestBody(
    request: Request,
    contentLength: Long
  ): BufferedSink {
    return exchange!!.sink()
  }

  @Throws(IOException::class)
  override fun writeRequestHeaders(request: Request) {
    // Repeated calls return early, so each instance opens at most one stream.
    if (exchange != null) return

    // Tells the new stream whether a request body will follow.
    val requestBody = request.body != null
    val requestHeaders = http2HeadersList(request)
    exchange = http2Connection.newStream(requestHeaders, requestBody)
    if (canceled) {
      // Closes the just-opened stream with the same status cancel uses, then fails the call.
      exchange!!.closeLater(HttpStatus.CODE_8)
      throw IOException(StringTable.get(24613))
    }

    // The chain's read and write timeouts, in milliseconds, apply per stream rather than to the
    // whole connection.
    exchange!!.readTimeout().timeout(chain.readTimeoutMillis(), TimeUnit.MILLISECONDS)
    exchange!!.writeTimeout().timeout(chain.writeTimeoutMillis(), TimeUnit.MILLISECONDS)
  }

  @Throws(IOException::class)
  override fun flushRequest() {
    http2Connection.flush()
  }

  @Throws(IOException::class)
  override fun finishRequest() {
    // Closing the stream's sink marks the end of the request body.
    exchange!!.sink().close()
  }

  @Throws(IOException::class)
  override fun readResponseBuilder(expectContinue: Boolean): Response.Builder? {
    val headers = exchange!!.takeHeaders()
    val responseBuilder = readHttp2HeadersList(headers, protocol)
    // When the caller waits for a go-ahead and the status is 100, it returns null so the body can
    // be sent and headers read again. Any other status returns the builder.
    return if (expectContinue && responseBuilder.code() == 100) {
      null
    } else {
      responseBuilder
    }
  }

  override fun readResponseLength(response: Response): Long {
    // Responses that promise no body report 0 whatever their headers say. Otherwise the length
    // comes from the Content-Length header.
    return if (!HttpHeaders.promisesBody(response)) 0L else response.headersContentLength()
  }

  @Throws(IOException::class)
  override fun readResponseHeaders(): Headers = exchange!!.trailers()

  override fun openResponseBody(response: Response): ByteSource {
    return exchange!!.source()
  }

  override fun cancel() {
    canceled = true
    // With no stream yet, only the flag is set, and writeRequestHeaders later closes the stream it
    // opens.
    exchange?.closeLater(HttpStatus.CODE_8)
  }

  companion object {
    init {
      StringTable.register(ConnectionInterceptor::class.java, 95)
    }

    private val headerName1: String? = null
    private val headerName2: String? = null
    private val headerName3: String? = null
    private val headerName4: String? = null
    private val headerName5: String? = null
    private val headerName6: String? = null
    private val headerName7: String? = null
    private val headerName8: String? = null

    private val handshakeHeaders = immutableListOf(
      StringTable.get(24585),
      StringTable.get(24586),
      StringTable.get(24587),
      StringTable.get(24588),
      StringTable.get(24589),
      StringTable.get(24590),
      StringTable.get(24591),
      StringTable.get(24592),
      StringTable.get(24593),
      StringTable.get(24594),
      StringTable.get(24595),
      StringTable.get(24596)
    )

    private val tunnelHeaders = immutableListOf(
      StringTable.get(24597),
      StringTable.get(24598),
      StringTable.get(24599),
      StringTable.get(24600),
      StringTable.get(24601),
      StringTable.get(24602),
      StringTable.get(24603),
      StringTable.get(24604)
    )
  }
}
