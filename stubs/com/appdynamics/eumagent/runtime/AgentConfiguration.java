/*
 * Stand-in for the agent's start configuration (outside code that no registry serves), written
 * from its callers: built once with builder() and handed to Instrumentation.start. The collector
 * URL is where the beacons go.
 */
package com.appdynamics.eumagent.runtime;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class AgentConfiguration {
    public final String appKey;
    public final Context context;
    public final String collectorURL;
    public final Set<String> excludedUrlPatterns;
    public final boolean loggingEnabled;
    public final boolean crashReportingEnabled;
    public final boolean screenshotsEnabled;
    public final boolean jsAgentInjectionEnabled;
    public final CollectorChannelFactory collectorChannelFactory;
    public final CrashReportCallback crashCallback;
    public final NetworkRequestCallback networkRequestCallback;

    private AgentConfiguration(Builder b) {
        this.appKey = b.appKey;
        this.context = b.context;
        this.collectorURL = b.collectorURL;
        this.excludedUrlPatterns = Collections.unmodifiableSet(new HashSet<String>(b.excludedUrlPatterns));
        this.loggingEnabled = b.loggingEnabled;
        this.crashReportingEnabled = b.crashReportingEnabled;
        this.screenshotsEnabled = b.screenshotsEnabled;
        this.jsAgentInjectionEnabled = b.jsAgentInjectionEnabled;
        this.collectorChannelFactory = b.collectorChannelFactory;
        this.crashCallback = b.crashCallback;
        this.networkRequestCallback = b.networkRequestCallback;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String appKey;
        private Context context;
        private String collectorURL;
        private Set<String> excludedUrlPatterns = new HashSet<String>();
        private boolean loggingEnabled;
        private boolean crashReportingEnabled = true;
        private boolean screenshotsEnabled = true;
        private boolean jsAgentInjectionEnabled = true;
        private CollectorChannelFactory collectorChannelFactory;
        private CrashReportCallback crashCallback;
        private NetworkRequestCallback networkRequestCallback;

        private Builder() {
        }

        public Builder withAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder withContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder withCollectorURL(String collectorURL) {
            this.collectorURL = collectorURL;
            return this;
        }

        public Builder withExcludedUrlPatterns(Set<String> patterns) {
            this.excludedUrlPatterns = patterns != null ? patterns : new HashSet<String>();
            return this;
        }

        public Builder withLoggingEnabled(boolean loggingEnabled) {
            this.loggingEnabled = loggingEnabled;
            return this;
        }

        public Builder withCrashReportingEnabled(boolean enabled) {
            this.crashReportingEnabled = enabled;
            return this;
        }

        public Builder withCollectorChannelFactory(CollectorChannelFactory factory) {
            this.collectorChannelFactory = factory;
            return this;
        }

        public Builder withCrashCallback(CrashReportCallback callback) {
            this.crashCallback = callback;
            return this;
        }

        public AgentConfiguration build() {
            if (appKey == null || appKey.trim().length() == 0) {
                throw new IllegalArgumentException("The app key must be set");
            }
            if (collectorURL == null || collectorURL.trim().length() == 0) {
                throw new IllegalArgumentException("The collector URL must be set");
            }
            return new AgentConfiguration(this);
        }
    }
}
