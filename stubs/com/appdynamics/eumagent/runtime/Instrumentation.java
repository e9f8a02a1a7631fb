/*
 * Stand-in for the agent's entry point (outside code that no registry serves), written from its
 * callers: start() wires the agent's own classes of the tree into one running agent (event bus,
 * remote configuration, device facts, beacon buffers, the router and the sender that uploads
 * beacons to the configured collector URL, and the trackers that only register for their events);
 * the static calls of the app post their events to it. What the agent's build-time instrumentation
 * would call from the app's activities is played by lifecycle callbacks (each activity's created,
 * started, resumed, paused and stopped as the tree's KeyValueEntry ranks 0 to 4), the crash
 * reporter's handler becomes the default one, and network requests are tracked through
 * trackRequest, which leaves out the URLs that a configured exclude pattern matches.
 * Before start() every call is dropped.
 */
package com.appdynamics.eumagent.runtime;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.appdynamics.eumagent.runtime.devicemetrics.DeviceMetricsCollector;
import com.appdynamics.eumagent.runtime.logging.ADLog;
import com.appdynamics.eumagent.runtime.private_.AgentHeaderWriter;
import com.appdynamics.eumagent.runtime.private_.ChannelBuilder;
import com.appdynamics.eumagent.runtime.private_.CollectorHub;
import com.appdynamics.eumagent.runtime.private_.CollectorSender;
import com.appdynamics.eumagent.runtime.private_.ConfigParser;
import com.appdynamics.eumagent.runtime.private_.ConfigStore;
import com.appdynamics.eumagent.runtime.private_.ConnectionStateHandler;
import com.appdynamics.eumagent.runtime.private_.CounterStore;
import com.appdynamics.eumagent.runtime.private_.CrashPayload;
import com.appdynamics.eumagent.runtime.private_.CrashReporter;
import com.appdynamics.eumagent.runtime.private_.DeviceInfoReporter;
import com.appdynamics.eumagent.runtime.private_.EventBuffer;
import com.appdynamics.eumagent.runtime.private_.EventDispatcher;
import com.appdynamics.eumagent.runtime.private_.EventDispatcher2;
import com.appdynamics.eumagent.runtime.private_.FrameRegistry;
import com.appdynamics.eumagent.runtime.private_.HeaderEntry;
import com.appdynamics.eumagent.runtime.private_.HttpChannel;
import com.appdynamics.eumagent.runtime.private_.KeyValueEntry;
import com.appdynamics.eumagent.runtime.private_.NamedValue;
import com.appdynamics.eumagent.runtime.private_.NoOpRequestTracker;
import com.appdynamics.eumagent.runtime.private_.PendingRequestTracker;
import com.appdynamics.eumagent.runtime.private_.RemoteConfigManager;
import com.appdynamics.eumagent.runtime.private_.SettingsStore;
import com.appdynamics.eumagent.runtime.private_.StatusLabel;
import com.appdynamics.eumagent.runtime.private_.TouchTracker2;
import com.appdynamics.eumagent.runtime.private_.av;
import com.appdynamics.eumagent.runtime.private_.ba;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

public final class Instrumentation {
    /** Beacons wait in memory, at most this many per buffer. */
    private static final int BUFFER_CAPACITY = 300;

    /** Set once start() has begun; instrumented requests carry correlation headers from then on. */
    public static volatile boolean initializationStarted;

    private static volatile EventDispatcher dispatcher;
    private static volatile CrashReporter crashReporter;
    private static volatile RemoteConfigManager remoteConfig;
    private static volatile NetworkRequestCallback requestFilter;

    private Instrumentation() {
    }

    public static synchronized void start(AgentConfiguration config) {
        if (initializationStarted) {
            ADLog.logWarning("The agent was already started");
            return;
        }
        initializationStarted = true;
        ADLog.setLoggingLevel(config.loggingEnabled ? ADLog.LEVEL_INFO : ADLog.LEVEL_NONE);
        try {
            Context context = config.context.getApplicationContext() != null
                    ? config.context.getApplicationContext() : config.context;
            ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1, new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "analytics-agent");
                    thread.setDaemon(true);
                    return thread;
                }
            });
            EventDispatcher bus = new EventDispatcher(executor);
            ConfigStore configStore = new ConfigStore(new File(context.getFilesDir(), "analytics-agent"));
            RemoteConfigManager remote = new RemoteConfigManager(configStore, config, bus);
            SettingsStore settings = new SettingsStore();
            DeviceMetricsCollector metrics = new DeviceMetricsCollector(context, true, true, true);
            DeviceInfoReporter device = new DeviceInfoReporter(context, config.appKey, config.collectorURL, bus, settings, null, metrics);
            CounterStore counters = new CounterStore(context);
            URL collector = new URL(config.collectorURL);
            CollectorChannelFactory channels = config.collectorChannelFactory != null
                    ? config.collectorChannelFactory : new CollectorChannelFactory() {
                @Override
                public CollectorChannel newCollectorChannel() {
                    return new HttpChannel();
                }
            };
            ChannelBuilder endpoint = new ChannelBuilder(collector, collector, collector, device, channels);
            CollectorHub hub = new CollectorHub(new EventBuffer(null, BUFFER_CAPACITY), new EventBuffer(null, BUFFER_CAPACITY), bus, remote);
            CollectorSender sender = new CollectorSender(endpoint, counters, bus, hub, executor, remote);
            new EventDispatcher2(bus, hub, sender, counters, device);
            new ConnectionStateHandler(bus);
            new PendingRequestTracker(bus);
            new FrameRegistry(bus, (byte) 0);
            new TouchTracker2(bus, remote);
            if (config.crashReportingEnabled) {
                CrashReporter reporter = new CrashReporter(context, Thread.getDefaultUncaughtExceptionHandler(), bus, new ConfigParser(), config.crashCallback, remote);
                crashReporter = reporter;
                reporter.sendPendingReports();
                Thread.setDefaultUncaughtExceptionHandler(reporter.crashHandler);
            }
            requestFilter = excluding(config.excludedUrlPatterns, config.networkRequestCallback);
            if (context instanceof Application) {
                ((Application) context).registerActivityLifecycleCallbacks(new ActivityStates(bus));
            }
            remoteConfig = remote;
            dispatcher = bus;
        } catch (MalformedURLException e) {
            ADLog.logAgentError("The collector URL is not valid: " + config.collectorURL, e);
        } catch (RuntimeException e) {
            ADLog.logAgentError("The agent could not start", e);
        }
    }

    /** Hands an event to the running agent; dropped before start. */
    static void post(Object event) {
        EventDispatcher bus = dispatcher;
        if (bus != null) {
            bus.post(event);
        }
    }

    /** A tracker for one request to url, reported through the agent once done; a no-op one before start. */
    public static HttpRequestTracker trackRequest(URL url) {
        EventDispatcher bus = dispatcher;
        if (bus == null || url == null) {
            return new NoOpRequestTracker();
        }
        return new ba(bus, url, requestFilter);
    }

    /** Drops the requests whose URL an exclude pattern matches; the others go to the app's callback, if any. */
    static NetworkRequestCallback excluding(Set<String> patterns, final NetworkRequestCallback next) {
        final Pattern[] compiled = new Pattern[patterns.size()];
        int n = 0;
        for (String pattern : patterns) {
            compiled[n++] = Pattern.compile(pattern);
        }
        return new NetworkRequestCallback() {
            @Override
            public boolean onNetworkRequest(HttpRequestTracker tracker) {
                String url = String.valueOf(((av) tracker).getUrl());
                for (Pattern pattern : compiled) {
                    if (pattern.matcher(url).matches()) {
                        return false;
                    }
                }
                return next == null || next.onNetworkRequest(tracker);
            }
        };
    }

    /** Each activity's lifecycle as the agent's instrumentation reports it: created 0, started 1, resumed 2, paused 3, stopped 4. */
    static final class ActivityStates implements Application.ActivityLifecycleCallbacks {
        private final EventDispatcher bus;

        ActivityStates(EventDispatcher bus) {
            this.bus = bus;
        }

        private void post(Activity activity, int rank) {
            bus.post(new KeyValueEntry(activity.getClass().getName(), rank));
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            post(activity, 0);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            post(activity, 1);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            InstrumentationCallbacks.onActivityResumed(activity);
            post(activity, 2);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            post(activity, 3);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            post(activity, 4);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    public static void reportError(Throwable throwable, int severity) {
        if (throwable != null) {
            post(new CrashPayload(throwable, severity));
        }
    }

    public static void setUserData(String key, String value) {
        if (key != null) {
            post(new NamedValue(key, value, String.class));
        }
    }

    public static void startNextSession() {
        post(new StatusLabel());
    }

    /** Keeps the breadcrumb for crash reports; with mode 1 it is also sent as an event of its own. */
    public static void leaveBreadcrumb(String message, int mode) {
        if (message == null) {
            return;
        }
        HeaderEntry entry = new HeaderEntry(message);
        CrashReporter reporter = crashReporter;
        if (reporter != null) {
            reporter.pendingReports.add(entry);
        }
        if (mode == 1) {
            post(entry);
        }
    }

    public static void reportMetric(String name, long value) {
        if (name != null) {
            post(new AgentHeaderWriter(name, Long.toString(value)));
        }
    }

    /** True while the remote configuration asks for no screenshots. */
    public static boolean screenshotsBlocked() {
        RemoteConfigManager remote = remoteConfig;
        return remote != null && !remote.isScreenshotsEnabled();
    }
}
