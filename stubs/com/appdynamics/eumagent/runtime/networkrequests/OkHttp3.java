/*
 * Stand-in for the agent's OkHttp hooks (outside code that no registry serves), written from its
 * callers: OkHttp3.Request.Builder.build.Enter(builder) runs just before a request is built and,
 * once the agent has started, adds the correlation headers to it.
 */
package com.appdynamics.eumagent.runtime.networkrequests;

import com.appdynamics.eumagent.runtime.Instrumentation;
import com.appdynamics.eumagent.runtime.ServerCorrelationHeaders;

import java.util.List;
import java.util.Map;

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
}
