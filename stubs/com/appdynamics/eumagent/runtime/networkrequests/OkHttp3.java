/*
 * Stand-in for the agent's OkHttp hooks (outside code that no registry serves), written from its
 * callers: OkHttp3.Request.Builder.build.Enter(builder) runs just before a request is built and,
 * once the agent has started, adds the correlation headers to it; OkHttp3.OkHttpClient.Builder.build.Enter(builder)
 * runs just before a client is built and has each of its calls tracked by the agent (the URL, the
 * response code, status line, headers and lengths, or the failure), as the agent's instrumentation of
 * the served OkHttp, which is not instrumented here, would.
 */
package com.appdynamics.eumagent.runtime.networkrequests;

import com.appdynamics.eumagent.runtime.HttpRequestTracker;
import com.appdynamics.eumagent.runtime.Instrumentation;
import com.appdynamics.eumagent.runtime.ServerCorrelationHeaders;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class OkHttp3 {
    private OkHttp3() {
    }

    public static final class Request {
        private Request() {
        }

        public static final class Builder {
            private Builder() {
            }

            public static final class build {
                private build() {
                }

                public static void Enter(okhttp3.Request.Builder builder) {
                    if (builder == null || !Instrumentation.initializationStarted) {
                        return;
                    }
                    for (Map.Entry<String, List<String>> entry : ServerCorrelationHeaders.generate().entrySet()) {
                        for (String value : entry.getValue()) {
                            builder.addHeader(entry.getKey(), value);
                        }
                    }
                }
            }
        }
    }

    public static final class OkHttpClient {
        private OkHttpClient() {
        }

        public static final class Builder {
            private Builder() {
            }

            public static final class build {
                private build() {
                }

                public static void Enter(okhttp3.OkHttpClient.Builder builder) {
                    if (builder != null) {
                        builder.addNetworkInterceptor(TRACKING);
                    }
                }
            }
        }
    }

    /** Reports each request that goes to the network once its response headers, or its failure, are known. */
    static final Interceptor TRACKING = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            HttpRequestTracker tracker = Instrumentation.trackRequest(chain.request().url().url());
            okhttp3.RequestBody body = chain.request().body();
            if (body != null && body.contentLength() >= 0) {
                tracker.withRequestContentLength(body.contentLength());
            }
            Response response;
            try {
                response = chain.proceed(chain.request());
            } catch (IOException e) {
                tracker.withThrowable(e).reportDone();
                throw e;
            }
            if (response.code() >= 400) {
                tracker.withStatusLine(response.message());
            }
            tracker.withResponseCode(response.code()).withResponseHeaderFields(response.headers().toMultimap());
            if (response.body() != null && response.body().contentLength() >= 0) {
                tracker.withResponseContentLength(response.body().contentLength());
            }
            tracker.reportDone();
            return response;
        }
    };
}
