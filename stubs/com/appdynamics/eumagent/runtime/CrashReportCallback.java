/*
 * Stand-in for a class of the analytics agent's runtime that no registry serves, written from its callers: told, on the main thread, of the crashes reported since
 * the last start.
 */
package com.appdynamics.eumagent.runtime;

import java.util.List;

public interface CrashReportCallback {
    void onCrashesReported(List<CrashReportSummary> summaries);
}
