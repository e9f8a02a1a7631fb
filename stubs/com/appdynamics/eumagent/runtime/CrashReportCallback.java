package com.appdynamics.eumagent.runtime;

import java.util.List;

/**
 * Stand-in for a class of the analytics agent's runtime that no registry serves, written from its callers: told, on the main thread, of the crashes reported since
 * the last start.
 */
public interface CrashReportCallback {
    void onCrashesReported(List<CrashReportSummary> summaries);
}
