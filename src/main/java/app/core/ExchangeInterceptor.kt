@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import java.io.IOException
import java.net.ProtocolException
import okio.buffer
import okhttp3.internal.EMPTY_RESPONSE
import okhttp3.internal.http.HttpMethod
import okhttp3.internal.http.RealInterceptorChain

/**
 * Last interceptor in the chain: writes the request to the network and reads the response.
 */
class ExchangeInterceptor(private val forWebSocket: Boolean) : Interceptor {
  @Throws(IOException::class)
  override fun intercept(chain: okhttp3.Interceptor.Chain): Response {
    // The cast and the !! assume this runs in a RealInterceptorChain that already holds an
    // exchange; otherwise it throws.
    val realChain = chain as RealInterceptorChain
    val exchange = realChain.exchange!!

    val request = realChain.request()

    val requestBody = request.body

    // Taken before the headers are written, so the sent time includes header writing.
    val sentRequestMillis = System.currentTimeMillis()

    exchange.writeRequestHeaders(request)

    val invokeBody = HttpMethod.permitsRequestBody(request.method)
    // Tracks whether responseHeadersStart is still owed, so that event fires only once for this
    // call.
    var invokeStartEvent = true
    var responseBuilder: okhttp3.Response.Builder? = null
    if (invokeBody && requestBody != null) {
      // When the request asks to wait for the server's go-ahead, read its answer before sending the body.
      if (StringTable.get(10395).equals(request.header(StringTable.get(10394)), ignoreCase = true)) {
        exchange.flushRequest()
        responseBuilder = exchange.readResponseHeaders(expectContinue = true)
        exchange.responseHeadersStart()
        invokeStartEvent = false
      }

      // A null builder means no early answer was read, so the body is sent.
      if (responseBuilder == null) {
        if (requestBody.isDuplex()) {
          // Prepare a duplex body so that the application can send a request body later.
          exchange.flushRequest()
          val bufferedRequestBody = exchange.createRequestBody(request, true).buffer()
          requestBody.writeTo(bufferedRequestBody)
        } else {
          val bufferedRequestBody = exchange.createRequestBody(request, false).buffer()
          requestBody.writeTo(bufferedRequestBody)
          // Closing the sink ends a non-duplex body; a duplex body stays open for the application.
          bufferedRequestBody.close()
        }
      } else {
        // The server answered before the body went out, so the body is skipped and a connection
        // that isn't multiplexed takes no new streams.
        exchange.noRequestBody()
        if (!exchange.connection.isMultiplexed) {
          exchange.noNewExchangesOnConnection()
        }
      }
    } else {
      exchange.noRequestBody()
    }

    // Duplex bodies are still being written, so only other requests are finished here.
    if (requestBody == null || !requestBody.isDuplex()) {
      exchange.finishRequest()
    }

    if (responseBuilder == null) {
      responseBuilder = exchange.readResponseHeaders(expectContinue = false)!!
      if (invokeStartEvent) {
        exchange.responseHeadersStart()
        invokeStartEvent = false
      }
    }

    var realResponse = responseBuilder
      .request(request)
      .handshake(exchange.connection.handshake())
      .sentRequestAtMillis(sentRequestMillis)
      .receivedResponseAtMillis(System.currentTimeMillis())
      .build()
    var code = realResponse.code

    // Only one informational response is skipped; a second 100 is returned as the response.
    if (code == 100) {
      // An informational response arrived first; read the actual response status.
      responseBuilder = exchange.readResponseHeaders(expectContinue = false)!!

      if (invokeStartEvent) {
        exchange.responseHeadersStart()
      }

      realResponse = responseBuilder
        .request(request)
        .handshake(exchange.connection.handshake())
        .sentRequestAtMillis(sentRequestMillis)
        .receivedResponseAtMillis(System.currentTimeMillis())
        .build()
      code = realResponse.code
    }

    exchange.responseHeadersEnd(realResponse)
    realResponse = if (forWebSocket && code == 101) {
      // Connection is upgrading, but we need to ensure interceptors see a non-null response body.
      realResponse.newBuilder()
        .body(EMPTY_RESPONSE)
        .build()
    } else {
      realResponse.newBuilder()
        .body(exchange.openResponseBody(realResponse))
        .build()
    }

    // When the request or the response carries the listed header value, no further streams are
    // placed on this connection.
    if (StringTable.get(10397).equals(realResponse.request.header(StringTable.get(10396)), ignoreCase = true) ||
        StringTable.get(10397).equals(realResponse.header(StringTable.get(10396)), ignoreCase = true)) {
      exchange.noNewExchangesOnConnection()
    }

    if (code == 204 || code == 205) {
      // HTTP spec says this response must not contain a body.
      val contentLength = realResponse.body?.contentLength() ?: -1L
      // Only a positive declared length fails; -1 (unknown or no body) and 0 pass.
      if (contentLength > 0L) {
        throw ProtocolException(StringTable.get(10398) + code + StringTable.get(10399) + (realResponse.body?.contentLength()))
      }
    }

    return realResponse
  }
}
