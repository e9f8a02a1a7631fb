/*
 * Drives one request/response exchange over an ExchangeCodec and reports each phase to the
 * EventListener and the call. Header writing, flushing, finishing, header reading and body opening
 * share one pattern: on IOException they report the failure to the listener, record it through
 * trackFailure, then rethrow. createRequestBody stores the duplex flag that isDuplex later
 * returns. finishExchange reports body completion or failure for whichever halves are marked done,
 * then passes the outcome to call.messageDone.
 */
package app.core

import java.io.IOException
import java.net.SocketException
import okhttp3.internal.connection.RealConnection
import okhttp3.ResponseBody

/**
 * Transmits a single HTTP request and a response pair. This layers connection management and events
 * on [ExchangeCodec], which handles the actual I/O.
 */
class Exchange(
  val call: RealCall,
  val eventListener: EventListener,
  val exchangeFinder: ExchangeFinder,
  private val codec: ExchangeCodec,
) {
  /**
   * Taken from the codec once, at construction; routeChanged compares its route's host against the
   * finder's address host.
   */
  val connection: RealConnection = codec.getConnection()

  /**
   * Stays false until createRequestBody stores the caller's value.
   */
  private var duplex: Boolean = false

  @Throws(IOException::class)
  fun writeRequestHeaders(request: Request) {
    try {
      eventListener.requestHeadersStart(call)
      codec.writeRequestHeaders(request)
      eventListener.requestHeadersEnd(call, request)
    } catch (e: IOException) {
      eventListener.requestFailed(call, e)
      trackFailure(e)
      throw e
    }
  }

  @Throws(IOException::class)
  fun createRequestBody(
    request: Request,
    duplex: Boolean,
  ): Sink {
    this.duplex = duplex
    // The non-null assertion throws for a request without a body, so this must only be called for
    // requests that carry one.
    val contentLength = request.body!!.contentLength()
    eventListener.requestBodyStart(call)
    val rawRequestBody = codec.createRequestBody(request, contentLength)
    return RequestBodySink(rawRequestBody, contentLength)
  }

  @Throws(IOException::class)
  fun finishRequest() {
    try {
      codec.finishRequest()
    } catch (e: IOException) {
      eventListener.requestFailed(call, e)
      trackFailure(e)
      throw e
    }
  }

  @Throws(IOException::class)
  fun flushRequest() {
    try {
      codec.flushRequest()
    } catch (e: IOException) {
      eventListener.requestFailed(call, e)
      trackFailure(e)
      throw e
    }
  }

  @Throws(IOException::class)
  fun readResponseHeaders(expectContinue: Boolean): okhttp3.Response.Builder? {
    try {
      val result = codec.readResponseBuilder(expectContinue)
      // A null builder is returned as is; only a non-null builder is linked to this exchange.
      result?.initExchange(this)
      return result
    } catch (e: IOException) {
      eventListener.responseFailed(call, e)
      trackFailure(e)
      throw e
    }
  }

  @Throws(IOException::class)
  fun openResponseBody(response: Response): ResponseBody {
    try {
      val contentType = response.header(efjll.eyijj(6008))
      val contentLength = codec.readResponseLength(response)
      val rawSource = codec.openResponseBody(response)
      val source = ResponseBodySource(rawSource, contentLength)
      return TokenRecord(contentType, contentLength, source.buffer())
    } catch (e: IOException) {
      eventListener.responseFailed(call, e)
      trackFailure(e)
      throw e
    }
  }

  @Throws(IOException::class)
  fun getTrailers(): Headers = codec.readResponseHeaders()

  fun responseBodyEnd(response: Response) {
    eventListener.responseHeadersEnd(call, response)
  }

  /**
   * True when the two hosts differ, e.g. a finder host "a" with a route host "b" gives true, while
   * equal hosts give false.
   */
  fun routeChanged(): Boolean = exchangeFinder.address.url.host != connection.route().address.url.host

  /**
   * Marks both the request and the response as done, with no bytes read and no failure.
   */
  fun finishAll() {
    // Because bytesRead is -1 and e is null, requestBodyEnd and responseBodyEnd each receive -1.
    finishExchange<IOException?>(-1L, responseDone = true, requestDone = true, e = null)
  }

  fun isDuplex(): Boolean = duplex

  @Throws(SocketException::class)
  fun newWebSocket(): ClosableSession {
    call.timeoutEarlyExit()
    return codec.connection.newWebSocketStreams(this)
  }

  /**
   * Records the failure with the exchange finder and on the codec's connection; each catch block
   * in this class runs it before rethrowing.
   */
  private fun trackFailure(e: IOException) {
    exchangeFinder.trackFailure(e)
    codec.connection.connectionFailed(call, e)
  }

  fun noMoreExchanges() {
    codec.cancel()
    call.messageDone<IOException?>(
      this,
      requestDone = true,
      responseDone = true,
      e = null,
    )
  }

  fun markNoNewExchanges() {
    codec.cancel()
  }

  fun noNewStreams() {
    codec.connection.noNewExchanges()
  }

  fun cancelExchange() {
    codec.cancel()
  }

  fun <E : IOException?> finishExchange(
    bytesRead: Long,
    responseDone: Boolean,
    requestDone: Boolean,
    e: E,
  ): E {
    // The failure is tracked once, even when both halves are done and both requestFailed and
    // responseFailed fire below.
    if (e != null) {
      trackFailure(e)
    }

    // Example: requestDone=true, responseDone=false, e=null reports only requestBodyEnd(call,
    // bytesRead), then messageDone receives those same flags.
    if (requestDone) {
      if (e != null) {
        eventListener.requestFailed(call, e)
      } else {
        eventListener.requestBodyEnd(call, bytesRead)
      }
    }

    if (responseDone) {
      if (e != null) {
        eventListener.responseFailed(call, e)
      } else {
        eventListener.responseBodyEnd(call, bytesRead)
      }
    }

    return call.messageDone<E>(this, requestDone, responseDone, e)
  }

  /**
   * Tells the call that only the request half is done, without reporting anything to the event
   * listener.
   */
  fun exchangeRequestDone() {
    call.messageDone<IOException?>(
      this,
      requestDone = true,
      responseDone = false,
      e = null,
    )
  }
}
