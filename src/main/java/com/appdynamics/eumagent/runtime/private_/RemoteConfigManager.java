/*
 * Holds the agent's current remote settings as one LifecycleEvent, seeded from
 * ConfigStore.loadConfig and merged with each LifecycleEvent the EventDispatcher delivers. handle
 * accepts an update only when it carries a timeout. It then copies the update's non-null fields
 * over the current ones, clamps the interval, replaces the tags and calls saveConfig. The query
 * methods each read fields of that record, some combined with AgentConfiguration flags or
 * Instrumentation.screenshotsBlocked, to answer feature switches.
 */
package com.appdynamics.eumagent.runtime.private_;

import com.appdynamics.eumagent.runtime.AgentConfiguration;
import com.appdynamics.eumagent.runtime.Instrumentation;
import com.appdynamics.eumagent.runtime.logging.ADLog;

/**
 * Keeps the agent's remote settings in memory, applies LifecycleEvent events to them and writes each
 * accepted update back through the store.
 */
public final class RemoteConfigManager implements EventDispatcher.EventHandler {
    private final ConfigStore store;
    /**
     * Public and changed in place: handle modifies this same object rather than replacing it, so
     * any holder of the reference sees each update.
     */
    public final LifecycleEvent config;
    public final AgentConfiguration agentConfig;

    /**
     * Loads the stored settings before registering, so config is already set when the first event
     * reaches handle.
     */
    public RemoteConfigManager(ConfigStore configStore, AgentConfiguration agentConfiguration, EventDispatcher dispatcher) {
        this.store = configStore;
        this.config = this.store.loadConfig();
        this.agentConfig = agentConfiguration;
        dispatcher.registerHandler(LifecycleEvent.class, this);
    }

    @Override
    public final void handle(Object event) {
        // Events of any other type are ignored without logging.
        if ((event instanceof LifecycleEvent)) {
            LifecycleEvent update = (LifecycleEvent) event;

            // an update without a timeout is rejected
            if (update.timeout == null) {
                // Error text is built from a character table by XOR and logged without an
                // exception. Neither config nor the stored file changes on this path.
                char[] chars = new char[48];
                chars[27] = (char) (0xffffdc6b ^ 0xffffdc02);
                chars[42] = (char) (chars[27] ^ 0x1a);
                chars[25] = (char) (chars[27] ^ 8);
                chars[22] = (char) (chars[42] ^ 0x14);
                chars[16] = (char) (chars[22] ^ 0x13);
                chars[30] = (char) (chars[27] ^ 0x49);
                chars[28] = (char) (chars[25] ^ 0xe);
                chars[6] = (char) (chars[22] ^ 0x4a);
                chars[13] = (char) (chars[16] ^ 0x13);
                chars[41] = (char) (chars[25] ^ 4);
                chars[0] = (char) (chars[25] ^ 0x32);
                chars[29] = (char) (chars[6] ^ 0x43);
                chars[11] = (char) (chars[30] ^ 0);
                chars[35] = (char) (chars[6] ^ 0x43);
                chars[44] = (char) (chars[11] ^ 0x41);
                chars[23] = (char) (chars[27] ^ 0x1c);
                chars[8] = (char) (chars[25] ^ 8);
                chars[18] = (char) (chars[11] ^ 0x4f);
                chars[32] = (char) (chars[11] ^ 0x41);
                chars[26] = (char) (chars[42] ^ 7);
                chars[19] = (char) (chars[44] ^ 0xf);
                chars[17] = (char) (chars[8] ^ 0x2a);
                chars[21] = (char) (chars[42] ^ 0x1a);
                chars[4] = (char) (chars[21] ^ 0xc);
                chars[2] = (char) (chars[32] ^ 0x13);
                chars[24] = (char) (chars[22] ^ 0x15);
                chars[45] = (char) (chars[0] ^ 0x3e);
                chars[31] = (char) (chars[25] ^ 9);
                chars[12] = (char) (chars[0] ^ 0x12);
                chars[9] = (char) (chars[16] ^ 0x10);
                chars[43] = (char) (chars[35] ^ 0x1a);
                chars[46] = (char) (chars[29] ^ 0x1e);
                chars[1] = (char) (chars[17] ^ 0x26);
                chars[20] = (char) (chars[27] ^ 0xf);
                chars[3] = (char) (chars[11] ^ 0x56);
                chars[47] = (char) (chars[9] ^ 0x45);
                chars[14] = (char) (chars[28] ^ 0xa);
                chars[7] = (char) (chars[14] ^ 0x16);
                chars[10] = (char) (chars[30] ^ 0x45);
                chars[34] = (char) (chars[9] ^ 0x44);
                chars[37] = (char) (chars[20] ^ 0x46);
                chars[15] = (char) (chars[10] ^ 0xb);
                chars[5] = (char) (chars[9] ^ 0x16);
                chars[39] = (char) (chars[27] ^ 0);
                chars[36] = (char) (chars[26] ^ 0x1b);
                chars[40] = (char) (chars[43] ^ 0x19);
                chars[33] = (char) (chars[6] ^ 0x5e);
                chars[38] = (char) (chars[37] ^ 0x54);
                ADLog.logAgentError(new String(chars).intern());
            } else {
                // The timeout is always copied. The other fields merge one by one, and a null
                // field in the update keeps the current value. For example, an update carrying
                // only a timeout and debug=true leaves enabled and the rest as they were.
                this.config.timeout = update.timeout;

                if (update.secure != null) {
                    this.config.secure = update.secure;
                }

                if (update.enabled != null) {
                    this.config.enabled = update.enabled;
                }

                if (update.debug != null) {
                    this.config.debug = update.debug;
                }

                if (update.sampled != null) {
                    this.config.sampled = update.sampled;
                }

                if (update.verbose != null) {
                    this.config.verbose = update.verbose;
                }

                if (update.trace != null) {
                    this.config.trace = update.trace;
                }

                if (update.active != null) {
                    this.config.active = update.active;
                }

                if (update.cached != null) {
                    this.config.cached = update.cached;
                }

                if (update.compressed != null) {
                    this.config.compressed = update.compressed;
                }

                if (update.maxSize != null) {
                    this.config.maxSize = update.maxSize;
                }

                if (update.maxCount != null) {
                    this.config.maxCount = update.maxCount;
                }

                if (update.retries != null) {
                    this.config.retries = update.retries;
                }

                if (update.limit != null) {
                    this.config.limit = update.limit;
                }

                // the interval never goes below 100
                if (update.interval != null) {
                    // Worked values: 250 stays 250, while 100, 50 or a negative value all become
                    // 100, because only values strictly above 100 are kept.
                    if (update.interval.longValue() > 100) {
                        this.config.interval = update.interval;
                    } else {
                        this.config.interval = 100L;
                    }

                }

                // Unlike the fields above, tags is copied even when the update's value is null, so
                // every accepted update replaces the URL list as a whole.
                this.config.tags = update.tags;

                // The boolean result is not checked; the merged values stay in memory whether or
                // not the write succeeded.
                this.store.saveConfig(this.config);
            }
        }
    }

    /**
     * Reads the active field; a null value counts as false.
     */
    public final boolean isReportingEnabled() {
        boolean bool = false;

        if (this.config.active != null) {
            bool = this.config.active.booleanValue();
        }

        return bool;
    }

    /**
     * An empty tags list allows every URL; otherwise the result is tags.contains(url).
     */
    public final boolean isUrlAllowed(String url) {
        boolean bool = false;

        if (hasNoUrlFilters()) {
            bool = true;
        } else {
            bool = this.config.tags.contains(url);
        }

        return bool;
    }

    /**
     * Reads the cached field; a null value counts as false.
     */
    public final boolean isCrashReportingEnabled() {
        boolean bool = false;

        if (this.config.cached != null) {
            bool = this.config.cached.booleanValue();
        }

        return bool;
    }

    /**
     * Reads the compressed field; a null value counts as false.
     */
    public final boolean isSessionReplayEnabled() {
        boolean bool = false;

        if (this.config.compressed != null) {
            bool = this.config.compressed.booleanValue();
        }

        return bool;
    }

    /**
     * Returns maxSize, or 2 when it is null, which is the same value the loaded defaults use.
     */
    public final int getMaxRetries() {
        int i = 2;

        if (this.config.maxSize != null) {
            i = this.config.maxSize.intValue();
        }

        return i;
    }

    public final boolean shouldCaptureScreenshots() {
        // Short-circuits, so Instrumentation.screenshotsBlocked is called only when
        // isScreenshotsEnabled is true.
        boolean bool = (isScreenshotsEnabled()) && (!Instrumentation.screenshotsBlocked());

        return bool;
    }

    public final boolean isScreenshotsEnabled() {
        // config.enabled is auto-unboxed only when screenshotsEnabled is true, and it must then be
        // non-null. The defaults set it to false, and handle only ever writes non-null values into
        // it.
        boolean bool = (this.agentConfig.screenshotsEnabled) && (this.config.enabled);

        return bool;
    }

    public final boolean shouldUploadScreenshots() {
        // config.secure is unboxed only when capture is allowed, so the same non-null rule applies
        // to it in that case.
        boolean bool = (shouldCaptureScreenshots()) && (this.config.secure);

        return bool;
    }

    public final boolean isJsInjectionEnabled() {
        // The same unboxing rule applies to sampled, which defaults to true when nothing could be
        // loaded.
        boolean bool = (this.agentConfig.jsAgentInjectionEnabled) && (this.config.sampled);

        return bool;
    }

    public final boolean hasNoUrlFilters() {
        // Calls isEmpty directly on tags, so it requires tags to be non-null; isUrlAllowed relies
        // on this method first.
        boolean bool = this.config.tags.isEmpty();

        return bool;
    }
}
