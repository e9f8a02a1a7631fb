/*
 * Builds a BaseHandler around its own newly created LooperImpl.
 */
package app.core;

/**
 * Scheduled 循环器处理器
 */
public class ScheduledLooperHandler extends BaseHandler {
    public ScheduledLooperHandler() {
        super(new LooperImpl());
    }
}
