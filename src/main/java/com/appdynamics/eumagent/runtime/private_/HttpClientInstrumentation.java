/*
 * Wraps the Apache HttpClient execute overloads so each request is measured. Before the call, a
 * tracker is created from a URL built either from a target host plus the request line or from the
 * request's own URI, and correlation headers are added to the outgoing request. If the call
 * throws, the throwable is recorded on the tracker, the tracker is finished and the throwable is
 * rethrown wrapped in AgentCauseException. Otherwise the response's status, headers and body
 * length are reported. Handler-based overloads route the response through TrackingResponseHandler,
 * which keeps the response so it can be reported once execute returns.
 */
package com.appdynamics.eumagent.runtime.private_;

import com.appdynamics.eumagent.runtime.HttpRequestTracker;
import com.appdynamics.eumagent.runtime.Instrumentation;
import com.appdynamics.eumagent.runtime.NetworkRequestCallback;
import com.appdynamics.eumagent.runtime.ServerCorrelationHeaders;
import com.appdynamics.eumagent.runtime.logging.ADLog;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.RequestLine;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.HttpContext;

/**
 * Instruments the {@link org.apache.http.client.HttpClient}.
 */
public final class HttpClientInstrumentation {
    /**
     * Passed unchanged into every tracker this instance creates, so all tracked requests share one
     * dispatcher.
     */
    private final EventDispatcher agent;
    /**
     * Also handed to every tracker created here, alongside the dispatcher.
     */
    private final NetworkRequestCallback callback;

    /**
     * Both arguments are stored as they are and used by every later createTracker call.
     */
    public HttpClientInstrumentation(final EventDispatcher agent, final NetworkRequestCallback callback) {
        this.agent = agent;
        this.callback = callback;
    }

    /**
     * Returns a NoOpRequestTracker when no URL could be built. Otherwise it builds a real tracker,
     * tags its source, records the request body length and adds correlation headers to the
     * request. The headers are mutated here, before any execute overload sends the request, so
     * they are always in place on the wire.
     */
    private HttpRequestTracker createTracker(final URL requestUrl, final HttpRequest request) {
        if (requestUrl == null) {
            // Without a URL the request cannot be tracked, so a no-op tracker is returned
            char[] ca = new char[49];
            // The verbose message is assembled one character at a time by XOR. Each slot is
            // derived from a slot filled earlier, so reordering these assignments would change the
            // text.
            ca[24] = (char) (0x2d9 ^ 0x28d);
            ca[4] = (char) (ca[24] ^ 0x20);
            ca[5] = (char) (ca[4] ^ 0x11);
            ca[30] = (char) (ca[4] ^ 6);
            ca[41] = (char) (ca[30] ^ 0x52);
            ca[28] = (char) (ca[4] ^ 0x1f);
            ca[32] = (char) (ca[4] ^ 7);
            ca[47] = (char) (ca[28] ^ 7);
            ca[21] = (char) (ca[32] ^ 0x16);
            ca[17] = (char) (ca[30] ^ 0x20);
            ca[37] = (char) (ca[17] ^ 0x72);
            ca[15] = (char) (ca[28] ^ 0x1f);
            ca[11] = (char) (ca[28] ^ 6);
            ca[35] = (char) (ca[21] ^ 6);
            ca[1] = (char) (ca[30] ^ 0);
            ca[31] = (char) (ca[35] ^ 0x43);
            ca[22] = (char) (ca[5] ^ 0x16);
            ca[36] = (char) (ca[1] ^ 0x17);
            ca[23] = (char) (ca[37] ^ 0x54);
            ca[8] = (char) (ca[22] ^ 0x37);
            ca[38] = (char) (ca[4] ^ 1);
            ca[43] = (char) (ca[23] ^ 7);
            ca[18] = (char) (ca[36] ^ 0);
            ca[25] = (char) (ca[31] ^ 0x52);
            ca[0] = (char) (ca[18] ^ 0x26);
            ca[7] = (char) (ca[17] ^ 0x72);
            ca[33] = (char) (ca[31] ^ 0x49);
            ca[3] = (char) (ca[1] ^ 0x13);
            ca[6] = (char) (ca[25] ^ 0x16);
            ca[40] = (char) (ca[31] ^ 0x4c);
            ca[12] = (char) (ca[22] ^ 0xa);
            ca[26] = (char) (ca[4] ^ 0x15);
            ca[39] = (char) (ca[47] ^ 0x1e);
            ca[27] = (char) (ca[37] ^ 0x43);
            ca[42] = (char) (ca[1] ^ 0x1b);
            ca[16] = (char) (ca[37] ^ 0x50);
            ca[29] = (char) (ca[37] ^ 0x45);
            ca[10] = (char) (ca[16] ^ 0x1d);
            ca[48] = (char) (ca[25] ^ 0x1e);
            ca[19] = (char) (ca[23] ^ 5);
            ca[2] = (char) (ca[7] ^ 0x45);
            ca[13] = (char) (ca[4] ^ 0x3c);
            ca[34] = (char) (ca[37] ^ 0x4e);
            ca[20] = (char) (ca[36] ^ 0x10);
            ca[46] = (char) (ca[21] ^ 0x10);
            ca[45] = (char) (ca[47] ^ 2);
            ca[14] = (char) (ca[42] ^ 0x1d);
            ca[44] = (char) (ca[34] ^ 0x4e);
            ca[9] = (char) (ca[46] ^ 0);
            // Logged only at verbose level. The caller still gets a usable tracker, so an
            // unparseable request never stops the HTTP call.
            ADLog.logVerbose(new String(ca).intern());
            return new NoOpRequestTracker();
        }
        // Built from the shared dispatcher and callback together with this request's URL.
        final HttpRequestTracker httpRequestTracker = new ba(agent, requestUrl, callback);
        // The source label comes from decodeChars, called with a constant integer expression, and
        // is interned so repeated requests reuse one string.
        httpRequestTracker.withInstrumentationSource(new String(decodeChars(261706551
                - -1368798592 - 85)).intern());
        // A second message is assembled by the same chained XOR scheme and logged at level 1 with
        // the URL as its argument.
        char[] ca = new char[35];
        ca[1] = (char) (0xffffcd32 ^ 0xffffcd40);
        ca[6] = (char) (ca[1] ^ 0x16);
        ca[32] = (char) (ca[1] ^ 0x57);
        ca[4] = (char) (ca[32] ^ 0x51);
        ca[27] = (char) (ca[1] ^ 0x14);
        ca[5] = (char) (ca[27] ^ 3);
        ca[14] = (char) (ca[27] ^ 0x17);
        ca[17] = (char) (ca[5] ^ 0x16);
        ca[30] = (char) (ca[5] ^ 0x45);
        ca[9] = (char) (ca[5] ^ 0x11);
        ca[18] = (char) (ca[30] ^ 0x54);
        ca[0] = (char) (ca[14] ^ 0x32);
        ca[28] = (char) (ca[5] ^ 0xa);
        ca[22] = (char) (ca[4] ^ 0x17);
        ca[25] = (char) (ca[4] ^ 6);
        ca[34] = (char) (ca[4] ^ 0x29);
        ca[10] = (char) (ca[17] ^ 7);
        ca[2] = (char) (ca[28] ^ 0xa);
        ca[16] = (char) (ca[18] ^ 0x11);
        ca[29] = (char) (ca[14] ^ 3);
        ca[24] = (char) (ca[0] ^ 0x26);
        ca[7] = (char) (ca[1] ^ 0x52);
        ca[33] = (char) (ca[18] ^ 7);
        ca[31] = (char) (ca[9] ^ 0x2f);
        ca[23] = (char) (ca[32] ^ 0x4e);
        ca[12] = (char) (ca[33] ^ 0x21);
        ca[8] = (char) (ca[17] ^ 0x3b);
        ca[26] = (char) (ca[18] ^ 0x54);
        ca[11] = (char) (ca[2] ^ 0x15);
        ca[3] = (char) (ca[24] ^ 4);
        ca[15] = (char) (ca[26] ^ 0x55);
        ca[19] = (char) (ca[27] ^ 0x32);
        ca[13] = (char) (ca[29] ^ 0x17);
        ca[21] = (char) (ca[3] ^ 0);
        ca[20] = (char) (ca[29] ^ 0);
        ADLog.log(1, new String(ca).intern(), requestUrl);

        // Only requests that can carry a body get a request length. A null entity counts as an
        // empty body, 0. An entity whose length is unknown sets nothing, so the tracker keeps its
        // default.
        if (request instanceof HttpEntityEnclosingRequest) {
            final HttpEntity entity = ((HttpEntityEnclosingRequest) request).getEntity();
            if (entity != null) {
                final Long length = contentLengthOf(entity);
                if (length != null) {
                    httpRequestTracker.withRequestContentLength(length);
                }
            } else {
                httpRequestTracker.withRequestContentLength(0L);
            }
        }

        // Headers are only injected once agent initialization has started. Each key may map to
        // several values, and each value becomes its own header. addHeader appends, so headers the
        // caller already set with the same name stay in place.
        if (Instrumentation.initializationStarted) {
            for (Map.Entry<String, List<String>> entry : ServerCorrelationHeaders.generate().entrySet()) {
                for (String value : entry.getValue()) {
                    request.addHeader(entry.getKey(), value);
                }
            }
        }

        // By now the request already carries the correlation headers.
        return httpRequestTracker;
    }

    /**
     * Used by overloads that receive a separate target host. The URL comes from the host combined
     * with the request line.
     */
    private HttpRequestTracker createTrackerForHost(HttpHost target, HttpRequest request) {
        return createTracker(buildUrl(target, request), request);
    }

    /**
     * Used by overloads whose request carries a full URI, so no host is needed.
     */
    private HttpRequestTracker createTrackerForRequest(final HttpUriRequest req) {
        return createTracker(buildUrl(req), req);
    }

    /**
     * HttpEntity reports a negative length when it is unknown, which becomes null here. For
     * example, -1 gives null and nothing is recorded, while 0 gives 0L and an empty body is
     * recorded.
     */
    private static Long contentLengthOf(final HttpEntity entity) {
        final long ret = entity.getContentLength();
        return ret >= 0 ? ret : null;
    }

    /**
     * Requires a non-null response, because its status line is read straight away. It fills every
     * response field before calling reportDone, so the tracker never finishes half-populated.
     */
    private static void reportResponse(final HttpRequestTracker tracker, final HttpResponse response) {
        final StatusLine status = response.getStatusLine();
        final int statusCode = status.getStatusCode();
        // For example, a 404 records both its reason phrase and the code, while a 200 or 302
        // records only the code.
        if (statusCode >= 400) { // 4XX, 5XX errors
            tracker.withStatusLine(status.getReasonPhrase());
        }
        tracker.withResponseCode(statusCode);

        // Each header name maps to a one-element list. If a name appears more than once,
        // HashMap.put keeps only the last value seen.
        final Header[] allHeaders = response.getAllHeaders();
        if (allHeaders != null) {
            final Map<String, List<String>> headerMap = new HashMap<String, List<String>>();
            for (Header header : allHeaders) {
                headerMap.put(header.getName(), Collections.singletonList(header.getValue()));
            }
            tracker.withResponseHeaderFields(headerMap);
        }

        // The same length rule as the request side applies. A missing entity counts as 0, an
        // unknown length is skipped, and the body content itself is never read.
        final HttpEntity entity = response.getEntity();
        if (entity != null) {
            final Long length = contentLengthOf(entity);
            if (length != null) {
                tracker.withResponseContentLength(length);
            }
        } else {
            tracker.withResponseContentLength(0L);
        }

        // Called last so the tracker is finished only after status, headers and length are set.
        tracker.reportDone();
    }

    /**
     * Prefers the request line's URI. An absolute URI is used as is, and a relative one is
     * resolved against the host. If the request has no URI, the host's URI alone is used. Every
     * failure is logged and turned into null, which createTracker maps to a no-op tracker.
     */
    private static URL buildUrl(final HttpHost host, final HttpRequest request) {
        // A one-character suffix appended to both error messages below, built by the same XOR
        // technique.
        final char[] c = {(char) (0x328e ^ 0x32a7)};
        String separator = new String(c).intern();
        URI requestUri = null;
        try {
            // A null request, or a request with no request line, leaves uri null and sends control
            // to the host-only branch.
            String uri = null;
            if (request != null) {
                RequestLine req = request.getRequestLine();
                if (req != null) {
                    uri = req.getUri();
                }
            }
            // Without a request URI, only the host identifies the target, so the URL has no path.
            if (uri == null) {
                // toURI is called twice, once for the null check and once for the value.
                if (host != null && host.toURI() != null) {
                    String u = host.toURI();
                    requestUri = new URI(u);
                } else {
                    // With neither a request URI nor a host, an app error is logged and requestUri
                    // stays null, so the method returns null below.
                    char[] cArray = new char[12];
                    cArray[5] = (char) (0xffffc147 ^ 0xffffc10e);
                    cArray[2] = (char) (cArray[5] ^ 0x69);
                    cArray[1] = (char) (cArray[2] ^ 0x4f);
                    cArray[6] = (char) (cArray[1] ^ 0x4f);
                    cArray[7] = (char) (cArray[6] ^ 0x46);
                    cArray[0] = (char) (cArray[5] ^ 7);
                    cArray[11] = (char) (cArray[7] ^ 2);
                    cArray[8] = (char) (cArray[2] ^ 0x4f);
                    cArray[3] = (char) (cArray[5] ^ 0x1c);
                    cArray[4] = (char) (cArray[2] ^ 0x72);
                    cArray[9] = (char) (cArray[0] ^ 0x3b);
                    cArray[10] = (char) (cArray[5] ^ 0x27);
                    ADLog.logAppError(new String(cArray).intern());
                }
            } else {
                // A request line may hold a full URI, as when going through a proxy, or only a
                // path. Only the path form needs the host.
                requestUri = new URI(uri);
                // A relative request URI is resolved against the target host
                if (!requestUri.isAbsolute()) {
                    // resolve combines the host's scheme and authority with the relative path and
                    // query, giving an absolute URI that toURL can accept.
                    String u = host.toURI();
                    URI temp = new URI(u);
                    requestUri = temp.resolve(requestUri);
                }
            }
            // Reached with null only from the branch that had neither a request URI nor a host.
            if (requestUri == null) {
                return null;
            }
            // Throws MalformedURLException when no protocol handler exists for the scheme, and
            // that case is handled below.
            return requestUri.toURL();
        } catch (URISyntaxException e) {
            if (ADLog.isInfoLoggingEnabled()) {
                char[] chars = new char[34];
                chars[1] = (char) (0xffffc18d ^ 0xffffc1ff);
                chars[7] = (char) (chars[1] ^ 0x1d);
                chars[12] = (char) (chars[7] ^ 0x1a);
                chars[14] = (char) (chars[12] ^ 1);
                chars[11] = (char) (chars[1] ^ 0);
                chars[33] = (char) (chars[1] ^ 0x5a);
                chars[32] = (char) (chars[14] ^ 0x54);
                chars[30] = (char) (chars[1] ^ 1);
                chars[27] = (char) (chars[14] ^ 0x54);
                chars[17] = (char) (chars[14] ^ 0x13);
                chars[31] = (char) (chars[12] ^ 1);
                chars[4] = (char) (chars[11] ^ 0);
                chars[3] = (char) (chars[17] ^ 8);
                chars[15] = (char) (chars[4] ^ 0x1b);
                chars[28] = (char) (chars[30] ^ 0x1b);
                chars[29] = (char) (chars[3] ^ 0);
                chars[21] = (char) (chars[27] ^ 0x6c);
                chars[19] = (char) (chars[11] ^ 0x27);
                chars[23] = (char) (chars[27] ^ 0x46);
                chars[5] = (char) (chars[4] ^ 0x52);
                chars[10] = (char) (chars[3] ^ 0x1b);
                chars[24] = (char) (chars[33] ^ 0x5a);
                chars[0] = (char) (chars[17] ^ 0x22);
                chars[16] = (char) (chars[4] ^ 0x1c);
                chars[26] = (char) (chars[32] ^ 0x4d);
                chars[8] = (char) (chars[4] ^ 0x1c);
                chars[2] = (char) (chars[16] ^ 0x1c);
                chars[22] = (char) (chars[10] ^ 0x54);
                chars[13] = (char) (chars[14] ^ 0x17);
                chars[9] = (char) (chars[14] ^ 7);
                chars[20] = (char) (chars[23] ^ 0x34);
                chars[6] = (char) (chars[10] ^ 0x17);
                chars[18] = (char) (chars[8] ^ 0x4e);
                chars[25] = (char) (chars[23] ^ 9);
                String message = new String(chars).intern();
                char[] cArray = new char[15];
                cArray[1] = (char) (0x4a0c ^ 0x4a2c);
                cArray[5] = (char) (cArray[1] ^ 0);
                cArray[12] = (char) (cArray[1] ^ 0x54);
                cArray[14] = (char) (cArray[12] ^ 0x5c);
                cArray[3] = (char) (cArray[12] ^ 0x1a);
                cArray[11] = (char) (cArray[14] ^ 0x5b);
                cArray[8] = (char) (cArray[1] ^ 0x51);
                cArray[0] = (char) (cArray[5] ^ 9);
                cArray[10] = (char) (cArray[1] ^ 0x45);
                cArray[2] = (char) (cArray[3] ^ 0xf);
                cArray[4] = (char) (cArray[5] ^ 0x44);
                cArray[6] = (char) (cArray[12] ^ 6);
                cArray[13] = (char) (cArray[8] ^ 0x51);
                cArray[7] = (char) (cArray[2] ^ 4);
                cArray[9] = (char) (cArray[10] ^ 0x10);
                // The message names the host and the request, so a failing request can be
                // identified, and ends with the separator character.
                ADLog.logAppError(message + host + new String(cArray).intern() + request + separator, e);
            }
        } catch (MalformedURLException e) {
            if (ADLog.isInfoLoggingEnabled()) {
                char[] chars = new char[33];
                chars[22] = (char) (0xffffc2a5 ^ 0xffffc285);
                chars[0] = (char) (chars[22] ^ 0x65);
                chars[14] = (char) (chars[22] ^ 0x54);
                chars[21] = (char) (chars[22] ^ 0x6c);
                chars[29] = (char) (chars[14] ^ 0x26);
                chars[26] = (char) (chars[14] ^ 0x19);
                chars[1] = (char) (chars[22] ^ 0x52);
                chars[3] = (char) (chars[22] ^ 0x4f);
                chars[12] = (char) (chars[21] ^ 0x39);
                chars[16] = (char) (chars[14] ^ 0x1a);
                chars[10] = (char) (chars[21] ^ 0x38);
                chars[18] = (char) (chars[1] ^ 0x52);
                chars[17] = (char) (chars[1] ^ 0x15);
                chars[4] = (char) (chars[16] ^ 0x1c);
                chars[15] = (char) (chars[1] ^ 0x1b);
                chars[25] = (char) (chars[29] ^ 0x3d);
                chars[31] = (char) (chars[17] ^ 0x47);
                chars[24] = (char) (chars[1] ^ 0);
                chars[9] = (char) (chars[21] ^ 0x3f);
                chars[19] = (char) (chars[12] ^ 0x20);
                chars[30] = (char) (chars[31] ^ 0x69);
                chars[23] = (char) (chars[14] ^ 0x12);
                chars[6] = (char) (chars[17] ^ 4);
                chars[20] = (char) (chars[22] ^ 0x72);
                chars[27] = (char) (chars[12] ^ 0x55);
                chars[28] = (char) (chars[24] ^ 0x27);
                chars[32] = (char) (chars[9] ^ 0x5b);
                chars[11] = (char) (chars[0] ^ 0x37);
                chars[7] = (char) (chars[29] ^ 0x3d);
                chars[13] = (char) (chars[17] ^ 4);
                chars[2] = (char) (chars[7] ^ 0x1d);
                chars[5] = (char) (chars[6] ^ 0x43);
                chars[8] = (char) (chars[26] ^ 3);
                String message = new String(chars).intern();
                ADLog.logAppError(message + requestUri + separator, e);
            }
        }
        // Every exception path falls through to here, so callers see null instead of an exception.
        return null;
    }

    /**
     * Uses the request's own URI with no host resolution. A null URI is logged and yields null,
     * which leads to a no-op tracker.
     */
    private static URL buildUrl(final HttpUriRequest req) {
        try {
            final URI uri = req.getURI();
            if (uri == null) {
                char[] cArray = new char[41];
                cArray[36] = (char) (0xffff89eb ^ 0xffff8988);
                cArray[6] = (char) (cArray[36] ^ 0xa);
                cArray[13] = (char) (cArray[36] ^ 0x17);
                cArray[39] = (char) (cArray[13] ^ 0x1a);
                cArray[2] = (char) (cArray[13] ^ 0);
                cArray[9] = (char) (cArray[13] ^ 5);
                cArray[24] = (char) (cArray[36] ^ 0x16);
                cArray[18] = (char) (cArray[6] ^ 0x49);
                cArray[14] = (char) (cArray[18] ^ 0);
                cArray[15] = (char) (cArray[2] ^ 0x1c);
                cArray[8] = (char) (cArray[18] ^ 0x45);
                cArray[32] = (char) (cArray[9] ^ 0x51);
                cArray[31] = (char) (cArray[9] ^ 5);
                cArray[1] = (char) (cArray[32] ^ 0x54);
                cArray[23] = (char) (cArray[9] ^ 0x51);
                cArray[12] = (char) (cArray[8] ^ 0x16);
                cArray[3] = (char) (cArray[9] ^ 1);
                cArray[7] = (char) (cArray[8] ^ 0x37);
                cArray[30] = (char) (cArray[14] ^ 0x4f);
                cArray[4] = (char) (cArray[14] ^ 0x75);
                cArray[34] = (char) (cArray[13] ^ 6);
                cArray[25] = (char) (cArray[13] ^ 6);
                cArray[19] = (char) (cArray[2] ^ 0x1a);
                cArray[29] = (char) (cArray[8] ^ 0xb);
                cArray[35] = (char) (cArray[34] ^ 0x13);
                cArray[10] = (char) (cArray[25] ^ 7);
                cArray[27] = (char) (cArray[25] ^ 0x5e);
                cArray[26] = (char) (cArray[32] ^ 0x4c);
                cArray[28] = (char) (cArray[14] ^ 0);
                cArray[38] = (char) (cArray[35] ^ 8);
                cArray[33] = (char) (cArray[35] ^ 0x15);
                cArray[37] = (char) (cArray[14] ^ 0x4b);
                cArray[21] = (char) (cArray[32] ^ 0x4c);
                cArray[20] = (char) (cArray[25] ^ 7);
                cArray[40] = (char) (cArray[14] ^ 0x47);
                cArray[17] = (char) (cArray[26] ^ 0x1f);
                cArray[16] = (char) (cArray[1] ^ 0x15);
                cArray[0] = (char) (cArray[34] ^ 0x3a);
                cArray[5] = (char) (cArray[34] ^ 0);
                cArray[22] = (char) (cArray[27] ^ 0x40);
                cArray[11] = (char) (cArray[32] ^ 0x45);
                ADLog.logAppError(new String(cArray).intern());
                return null;
            }
            // Conversion can fail with MalformedURLException for a scheme that has no protocol
            // handler.
            return uri.toURL();
        } catch (MalformedURLException e) {
            // As in the host-based variant, the message is built only when info logging is
            // enabled, and the method then returns null.
            if (ADLog.isInfoLoggingEnabled()) {
                char[] cArray = new char[33];
                cArray[16] = (char) (0xffffed80 ^ 0xffffedee);
                cArray[11] = (char) (cArray[16] ^ 0x1c);
                cArray[26] = (char) (cArray[11] ^ 0x1f);
                cArray[23] = (char) (cArray[11] ^ 0x14);
                cArray[31] = (char) (cArray[16] ^ 0x4e);
                cArray[12] = (char) (cArray[16] ^ 0x1b);
                cArray[8] = (char) (cArray[26] ^ 3);
                cArray[29] = (char) (cArray[11] ^ 0x20);
                cArray[32] = (char) (cArray[29] ^ 0x7a);
                cArray[6] = (char) (cArray[12] ^ 0x16);
                cArray[21] = (char) (cArray[16] ^ 0x22);
                cArray[0] = (char) (cArray[21] ^ 9);
                cArray[28] = (char) (cArray[31] ^ 0x75);
                cArray[20] = (char) (cArray[0] ^ 0x17);
                cArray[1] = (char) (cArray[12] ^ 7);
                cArray[24] = (char) (cArray[12] ^ 7);
                cArray[10] = (char) (cArray[12] ^ 1);
                cArray[19] = (char) (cArray[11] ^ 0x27);
                cArray[7] = (char) (cArray[6] ^ 0xc);
                cArray[27] = (char) (cArray[24] ^ 0x52);
                cArray[30] = (char) (cArray[29] ^ 0x1b);
                cArray[13] = (char) (cArray[29] ^ 0x31);
                cArray[4] = (char) (cArray[23] ^ 0x14);
                cArray[18] = (char) (cArray[31] ^ 0);
                cArray[15] = (char) (cArray[26] ^ 4);
                cArray[5] = (char) (cArray[29] ^ 0x72);
                cArray[17] = (char) (cArray[10] ^ 0x13);
                cArray[14] = (char) (cArray[20] ^ 0x26);
                cArray[2] = (char) (cArray[12] ^ 7);
                cArray[22] = (char) (cArray[13] ^ 0x43);
                cArray[3] = (char) (cArray[28] ^ 0x3a);
                cArray[9] = (char) (cArray[18] ^ 0x53);
                cArray[25] = (char) (cArray[18] ^ 0x4f);
                String message = new String(cArray).intern();
                ADLog.logAppError(message + req.getURI() + new String(new char[]{
                        (char) (0x668d ^ 0x66a4)}).intern(), e);
            }
        }
        return null;
    }

    /**
     * Fills 22 characters by an XOR chain. Only slot 19 mixes in the argument directly, and every
     * other slot is derived from a slot set before it. The low 16 bits of cipher therefore shift
     * every character, while the assignment order fixes how they relate. It reads no fields.
     */
    private char[] decodeChars(int cipher) {
        char[] chars = new char[22];
        chars[19] = (char) (0xffff8807 ^ cipher);
        chars[20] = (char) (chars[19] ^ 0xb);
        chars[7] = (char) (chars[19] ^ 8);
        chars[10] = (char) (chars[7] ^ 0x1e);
        chars[17] = (char) (chars[7] ^ 1);
        chars[18] = (char) (chars[17] ^ 5);
        chars[2] = (char) (chars[7] ^ 0x1d);
        chars[12] = (char) (chars[2] ^ 0x38);
        chars[5] = (char) (chars[18] ^ 7);
        chars[8] = (char) (chars[7] ^ 4);
        chars[6] = (char) (chars[19] ^ 4);
        chars[14] = (char) (chars[12] ^ 0x3c);
        chars[0] = (char) (chars[10] ^ 0x32);
        chars[13] = (char) (chars[20] ^ 0x1a);
        chars[16] = (char) (chars[14] ^ 0x37);
        chars[1] = (char) (chars[0] ^ 0x31);
        chars[4] = (char) (chars[1] ^ 9);
        chars[11] = (char) (chars[20] ^ 0x40);
        chars[15] = (char) (chars[4] ^ 9);
        chars[9] = (char) (chars[14] ^ 0x17);
        chars[3] = (char) (chars[1] ^ 0x34);
        chars[21] = (char) (chars[17] ^ 0x18);
        return chars;

    }


    /**
     * The tracker is created, which also adds headers, before the call. The caller's handler is
     * wrapped so the response it receives can be captured. The returned value is whatever that
     * handler produced.
     */
    public final Object execute(final HttpClient httpClient, final HttpHost target, final HttpRequest req,
                                final ResponseHandler responseHandler) throws AgentCauseException {
        final HttpRequestTracker tracker = createTrackerForHost(target, req);

        // A fresh wrapper per call, so a captured response is never shared between requests.
        final TrackingResponseHandler trackingHandler = new TrackingResponseHandler(responseHandler);

        final Object result;
        try {
            result = httpClient.execute(target, req, trackingHandler);
        } catch (Throwable e) {
            tracker.withThrowable(e).reportDone();
            throw new AgentCauseException(e);
        }
        // Runs after the caller's handler has returned. The response is read from the wrapper,
        // which handleResponse filled during execute.
        reportResponse(tracker, trackingHandler.response);
        return result;
    }

    public final Object execute(final HttpClient httpClient, final HttpHost target, final HttpRequest req,
                                final ResponseHandler responseHandler, final HttpContext context)
            throws AgentCauseException {
        // The same flow as the three-argument handler overload, with the context passed through
        // untouched to the client.
        final HttpRequestTracker tracker = createTrackerForHost(target, req);


        final TrackingResponseHandler trackingHandler = new TrackingResponseHandler(responseHandler);

        final Object result;
        try {
            result = httpClient.execute(target, req, trackingHandler, context);
        } catch (Throwable e) {
            tracker.withThrowable(e).reportDone();
            throw new AgentCauseException(e);
        }
        // Reported only on the success path. The failure path has already called reportDone in the
        // catch block.
        reportResponse(tracker, trackingHandler.response);
        return result;
    }

    /**
     * Here the URL comes from the request's own URI instead of a separate host.
     */
    public final Object execute(final HttpClient httpClient, final HttpUriRequest req,
                                final ResponseHandler responseHandler) throws AgentCauseException {
        // createTrackerForRequest adds headers to the same request object that is executed below.
        final HttpRequestTracker tracker = createTrackerForRequest(req);


        final TrackingResponseHandler trackingHandler = new TrackingResponseHandler(responseHandler);

        final Object result;
        try {
            result = httpClient.execute(req, trackingHandler);
        } catch (Throwable e) {
            tracker.withThrowable(e).reportDone();
            throw new AgentCauseException(e);
        }
        reportResponse(tracker, trackingHandler.response);
        return result;
    }

    /**
     * Combines the URI-based URL with a caller-supplied context. The tracking steps match the
     * other handler overloads.
     */
    public final Object execute(final HttpClient httpClient, final HttpUriRequest req,
                                final ResponseHandler responseHandler, final HttpContext context)
            throws AgentCauseException {
        final HttpRequestTracker tracker = createTrackerForRequest(req);

        final TrackingResponseHandler trackingHandler = new TrackingResponseHandler(responseHandler);

        final Object result;
        try {
            result = httpClient.execute(req, trackingHandler, context);
        } catch (Throwable e) {
            tracker.withThrowable(e).reportDone();
            throw new AgentCauseException(e);
        }
        reportResponse(tracker, trackingHandler.response);
        return result;
    }

    /**
     * Without a handler, the client returns the response directly, so no wrapper is needed.
     */
    public final HttpResponse execute(final HttpClient client, final HttpHost target, final HttpRequest req)
            throws AgentCauseException {
        final HttpRequestTracker tracker = createTrackerForHost(target, req);


        final HttpResponse resp;
        try {
            resp = client.execute(target, req);
        } catch (Throwable e) {
            tracker.withThrowable(e).reportDone();
            throw new AgentCauseException(e);
        }
        // Only status, headers and the entity's declared length are read, so the body is left
        // unconsumed for the caller.
        reportResponse(tracker, resp);
        return resp;
    }

    /**
     * The same as the host-based direct overload, with the context forwarded to the client.
     */
    public final HttpResponse execute(final HttpClient client, final HttpHost target, final HttpRequest req,
                                      final HttpContext context) throws AgentCauseException {
        final HttpRequestTracker tracker = createTrackerForHost(target, req);

        final HttpResponse resp;
        try {
            resp = client.execute(target, req, context);
        } catch (Throwable e) {
            tracker.withThrowable(e).reportDone();
            throw new AgentCauseException(e);
        }
        reportResponse(tracker, resp);
        return resp;
    }

    /**
     * The URI-based direct overload. The response is reported and then returned unchanged.
     */
    public final HttpResponse execute(final HttpClient client, final HttpUriRequest req)
            throws AgentCauseException {
        final HttpRequestTracker tracker = createTrackerForRequest(req);

        final HttpResponse resp;
        try {
            resp = client.execute(req);
        } catch (Throwable e) {
            tracker.withThrowable(e).reportDone();
            throw new AgentCauseException(e);
        }
        reportResponse(tracker, resp);
        return resp;
    }

    /**
     * The URI-based direct overload with a context. Failure handling matches every other overload.
     */
    public final HttpResponse execute(final HttpClient client, final HttpUriRequest req,
                                      final HttpContext context) throws AgentCauseException {
        final HttpRequestTracker tracker = createTrackerForRequest(req);

        final HttpResponse resp;
        try {
            resp = client.execute(req, context);
        } catch (Throwable e) {
            tracker.withThrowable(e).reportDone();
            throw new AgentCauseException(e);
        }
        reportResponse(tracker, resp);
        return resp;
    }

    /**
     * Records the {@link HttpResponse} handed to the wrapped {@link ResponseHandler} so that it can be
     * passed to {@link #reportResponse(HttpRequestTracker, HttpResponse) }.
     */
    static final class TrackingResponseHandler implements ResponseHandler {
        /**
         * The caller's handler, which still decides the value execute returns.
         */
        private final ResponseHandler delegate;
        /**
         * Package-private and written by handleResponse. The execute overloads read it after the
         * client call returns.
         */
        HttpResponse response;

        /**
         * Wraps a single caller handler. A new instance is created for every execute call.
         */
        TrackingResponseHandler(final ResponseHandler delegate) {
            this.delegate = delegate;
        }

        @Override
        public final Object handleResponse(final HttpResponse response) throws IOException {
            // The response is stored before delegating, so it is captured even if the delegate
            // throws. In that case execute takes the catch path and reports the throwable instead.
            this.response = response;
            return delegate.handleResponse(response);
        }
    }
}
