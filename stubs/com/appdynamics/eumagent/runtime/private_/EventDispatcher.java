/*
 * Stand-in for the agent's event bus (outside code that no registry serves), written from its
 * callers: handlers register per event class, post() queues an event (at most QUEUE_CAPACITY wait)
 * and the drainer hands each queued event, on the executor's thread, to every handler whose
 * registered class it is an instance of. Tasks run on the same executor. Without an executor,
 * events are delivered on the posting thread; a disabled dispatcher drops what is posted.
 */
package com.appdynamics.eumagent.runtime.private_;

import com.appdynamics.eumagent.runtime.logging.ADLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class EventDispatcher {

    /** Receives the events of the classes it was registered for. */
    public interface EventHandler {
        void handle(Object event);
    }

    /** The same contract as EventHandler, under the name some callers use. */
    public interface EventListener extends EventHandler {
    }

    /** A task with its first delay and its period in milliseconds; a period below 1 runs it once. */
    public static final class ScheduledTask {
        final Runnable task;
        final long delayMillis;
        final long periodMillis;

        public ScheduledTask(Runnable task, long delayMillis, long periodMillis) {
            this.task = task;
            this.delayMillis = delayMillis;
            this.periodMillis = periodMillis;
        }
    }

    public static final int QUEUE_CAPACITY = 10000;

    public final ScheduledThreadPoolExecutor executor;
    public final BlockingQueue<Object> queue = new LinkedBlockingQueue<Object>(QUEUE_CAPACITY);
    public volatile boolean disabled;
    private final Map<Class<?>, List<EventHandler>> handlers = new LinkedHashMap<Class<?>, List<EventHandler>>();

    /** Delivers every queued event; also run directly when the queue must be emptied at once. */
    public final Runnable drainer = new Runnable() {
        @Override
        public void run() {
            drain();
        }
    };

    public EventDispatcher(ScheduledThreadPoolExecutor executor) {
        this.executor = executor;
    }

    public void registerHandler(Class<?> eventClass, EventHandler handler) {
        synchronized (handlers) {
            List<EventHandler> list = handlers.get(eventClass);
            if (list == null) {
                list = new ArrayList<EventHandler>();
                handlers.put(eventClass, list);
            }
            if (!list.contains(handler)) {
                list.add(handler);
            }
        }
    }

    public void register(Class<?> eventClass, EventHandler handler) {
        registerHandler(eventClass, handler);
    }

    public void post(Object event) {
        if (event == null || disabled) {
            return;
        }
        if (!queue.offer(event)) {
            ADLog.log(2, "Event queue full, dropping %s", event);
            return;
        }
        if (executor == null) {
            drain();
            return;
        }
        try {
            executor.execute(drainer);
        } catch (RuntimeException e) {
            ADLog.logAgentError("Event not dispatched: " + event, e);
        }
    }

    public void schedule(ScheduledTask scheduledTask) {
        if (executor == null) {
            ADLog.logAgentError("No executor for " + scheduledTask.task);
            return;
        }
        long delay = Math.max(0L, scheduledTask.delayMillis);
        if (scheduledTask.periodMillis > 0L) {
            executor.scheduleAtFixedRate(scheduledTask.task, delay, scheduledTask.periodMillis, TimeUnit.MILLISECONDS);
        } else {
            executor.schedule(scheduledTask.task, delay, TimeUnit.MILLISECONDS);
        }
    }

    public void schedulePeriodic(Runnable task, long periodMillis) {
        schedule(new ScheduledTask(task, periodMillis, periodMillis));
    }

    final synchronized void drain() {
        Object event;
        while ((event = queue.poll()) != null) {
            List<EventHandler> targets = new ArrayList<EventHandler>();
            synchronized (handlers) {
                for (Map.Entry<Class<?>, List<EventHandler>> entry : handlers.entrySet()) {
                    if (entry.getKey().isInstance(event)) {
                        for (EventHandler h : entry.getValue()) {
                            if (!targets.contains(h)) {
                                targets.add(h);
                            }
                        }
                    }
                }
            }
            for (EventHandler handler : targets) {
                try {
                    handler.handle(event);
                } catch (Throwable t) {
                    ADLog.logAgentError("Event handler failed: " + handler, t);
                }
            }
        }
    }
}
