/*
 * Stand-in for app.core.ReportThread, the thread that CrashReporter.startReporting starts to read
 * the native protection library's error reports from its pipe. The library cannot be had and
 * nothing writes to the pipe: the thread ends at once and reports nothing.
 */
package app.core;

class ReportThread extends Thread {
}
