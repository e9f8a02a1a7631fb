/*
 * Sends errors, user-data entries, breadcrumbs, metrics and session restarts straight to the
 * AppDynamics Instrumentation agent. User-data keys and the default value are read from
 * StringTable by number, so the table is set up in init before any method uses it.
 */
package app.core

import com.appdynamics.eumagent.runtime.Instrumentation

object AppDynamicsReporter {
    @JvmField
    val breadcrumbTag: String? = null
    @JvmField
    val metricTag: String? = null
    @JvmField
    val userDataTag: String? = null

    init {
        // Runs once, on the object's first access, so it finishes before any method below reads
        // StringTable.
        StringTable.initStrings(AppDynamicsReporter::class.java, 310)
    }

    // Maps the caller's severity code to the level passed to AppDynamics.
    fun reportError(e: Throwable?, severity: Int) {
        // For example, severity 5 gives level 1 and 6 gives 2; any other value, such as 3 or a
        // negative code, gives 0.
        val level: Int = when (severity) {
            5 -> 1
            6 -> 2
            else -> 0
        }
        Instrumentation.reportError(e, level)
    }

    fun setUserName(userName: String) {
        Instrumentation.setUserData(
            StringTable.get(14735),
            userName
        )
    }

    fun setUserGroup(userGroup: String) {
        Instrumentation.setUserData(
            StringTable.get(14736),
            userGroup
        )
    }

    fun setUserRole(userRole: String) {
        Instrumentation.setUserData(
            StringTable.get(14734),
            userRole
        )
    }

    fun startNextSession() {
        Instrumentation.startNextSession()
    }

    fun setDefaultUserData() {
        // The same default value is stored under both keys.
        val defaultValue = StringTable.get(14730)

        Instrumentation.setUserData(
            StringTable.get(14729),
            defaultValue
        )

        Instrumentation.setUserData(
            StringTable.get(14731),
            defaultValue
        )
    }

    fun leaveBreadcrumb(msg: String) {
        // Each call counts as one metric event.
        Instrumentation.leaveBreadcrumb(msg, 1)
    }

    fun reportMetric(metricName: String) {
        Instrumentation.reportMetric(metricName, 1L)
    }
}
