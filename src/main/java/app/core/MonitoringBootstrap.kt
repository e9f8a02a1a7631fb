/*
 * Starts the monitoring agent and turns results delivered through CallbackRegistry into logged
 * errors, thrown exceptions or warnings. start() brings up the agent, attaches two sinks to
 * Logger3 and then registers one callback. That callback throws for flagged results, records a
 * risk flag for one category, or hands everything else to handleFailure, which throws or warns
 * depending on the category. Each exception carries a label chosen by describeErrorCategory, and
 * each thrown one is logged as an error first.
 */
package app.core

import android.content.Context
import com.appdynamics.eumagent.runtime.AgentConfiguration
import com.appdynamics.eumagent.runtime.Instrumentation
import com.lorbelio.danskeid.R
import com.lorbelio.danskeid.application.PromonException

class MonitoringBootstrap {
    
    /**
     * If either the preferred tag or the collector URL is blank, no agent is started. Otherwise
     * the tag becomes the app key, the string resource is the only excluded URL pattern and agent
     * logging is turned off.
     */
    private fun startAgent(context: Context) {
        if (getPreferredTag().isBlank() || getCollectorUrl().isBlank()) return
        
        val config = AgentConfiguration.builder()
            .withAppKey(getPreferredTag())
            .withContext(context)
            .withCollectorURL(getCollectorUrl())
            .withExcludedUrlPatterns(hashSetOf(context.getString(R.string.app_dynamics_exclude_url)))
            .withLoggingEnabled(false)
            .build()
        Instrumentation.start(config)
    }
    
    /**
     * An exception thrown inside this lambda is not caught here and propagates to whatever invokes
     * the callback.
     */
    private fun registerCallbacks(context: Context) {
        CallbackRegistry.register(context) { result ->
            val category = result.category()
            val categoryLabel = describeErrorCategory(category)
            
            when (result.category()) {
                // Each of the five flag categories casts the result to its matching type. Only
                // when isFlagged() is true does it log and throw an exception labelled with the
                // category; otherwise it does nothing.
                ErrorCategory.FLAG_INFO -> {
                    result as ErrorFlagInfo
                    if (result.isFlagged()) {
                        val error = PromonException(categoryLabel)
                        Logger3.logError(error)
                        throw error
                    }
                }
                ErrorCategory.FLAG_INFO_C -> {
                    result as ErrorFlagInfoC
                    if (result.isFlagged()) {
                        val error = PromonException(categoryLabel)
                        Logger3.logError(error)
                        throw error
                    }
                }
                ErrorCategory.FLAG_INFO_D -> {
                    result as ErrorFlagInfoD
                    if (result.isFlagged()) {
                        val error = PromonException(categoryLabel)
                        Logger3.logError(error)
                        throw error
                    }
                }
                ErrorCategory.FLAG_INFO_E -> {
                    result as ErrorFlagInfoE
                    if (result.isFlagged()) {
                        val error = PromonException(categoryLabel)
                        Logger3.logError(error)
                        throw error
                    }
                }
                ErrorCategory.FLAG_INFO_F -> {
                    result as ErrorFlagInfoF
                    if (result.isFlagged()) {
                        val error = PromonException(categoryLabel)
                        Logger3.logError(error)
                        throw error
                    }
                }
                ErrorCategory.FLAG_INFO_G -> {
                    result as ErrorFlagInfoG
                    // The result blocks when isBlocked() is true or the score is at least 75:
                    // scores of 75 or 80 give true, while 74 with isBlocked() false gives false.
                    val threshold = 75
                    val shouldBlock = result.isBlocked() || result.score() >= threshold
                    
                    // The outcome goes into the shared DebugFlags.debugEnabled, and this branch
                    // only logs a warning and never throws.
                    DebugFlags.debugEnabled = shouldBlock
                    
                    val message = decodeString(11067) + result.isBlocked() +
                            decodeString(11068) + result.score() +
                            decodeString(11069) + shouldBlock
                    Logger3.logWarning(
                        PromonException(decodeString(11070), message)
                    )
                }
                else -> {
                    // Every other category, including the rate and code ones, is passed to
                    // handleFailure.
                    handleFailure(result)
                }
            }
        }
    }
    
    private fun handleFailure(info: ErrorInfo) {
        val category = info.category()
        val categoryLabel = describeErrorCategory(category)
        
        when (info.category()) {
            ErrorCategory.WITH_RATE -> {
                val rateInfo = info as ErrorWithRate
                val warning = PromonException(
                    categoryLabel,
                    decodeString(11043) + rateInfo.observed() + decodeString(11044) + rateInfo.expected()
                )
                val threshold = rateInfo.percent()
                
                // The comparison is strict: a percent of 76 logs and throws, while 75 only logs a
                // warning, unlike the inclusive score check above.
                if (threshold > 75) {
                    Logger3.logError(warning)
                    throw warning
                } else {
                    Logger3.logWarning(warning)
                }
            }
            // A code result always logs and throws, and its message includes both the code and the
            // detail.
            ErrorCategory.WITH_CODE -> {
                val statusInfo = info as ErrorWithCode
                val error = PromonException(
                    categoryLabel,
                    decodeString(11041) + statusInfo.code() + decodeString(11042) + statusInfo.detail()
                )
                Logger3.logError(error)
                throw error
            }
            else -> {
                // Any remaining category only logs a warning with a fixed message.
                val warning = PromonException(categoryLabel, decodeString(11040))
                Logger3.logWarning(warning)
            }
        }
    }
    
    /**
     * The sinks are attached before the callback is registered, so errors it logs already reach
     * them. The agent comes first and may be skipped without stopping the rest.
     */
    fun start(context: Context) {
        startAgent(context)
        Logger3.addSink(DefaultLogSink())
        Logger3.addSink(CrashReportingTree())
        registerCallbacks(context)
    }
    
    /**
     * Each of the eighteen named categories maps to its own label. Any other category, including
     * the flag and rate ones, gets the fallback label.
     */
    private fun describeErrorCategory(category: ErrorCategory): String {
        return when (category) {
            ErrorCategory.ALPHA -> decodeString(11063)
            ErrorCategory.BETA -> decodeString(11062)
            ErrorCategory.GAMMA -> decodeString(11061)
            ErrorCategory.DELTA -> decodeString(11060)
            ErrorCategory.EPSILON -> decodeString(11059)
            ErrorCategory.ZETA -> decodeString(11058)
            ErrorCategory.ETA -> decodeString(11057)
            ErrorCategory.THETA -> decodeString(11056)
            ErrorCategory.IOTA -> decodeString(11055)
            ErrorCategory.KAPPA -> decodeString(11054)
            ErrorCategory.LAMBDA -> decodeString(11053)
            ErrorCategory.MU -> decodeString(11052)
            ErrorCategory.NU -> decodeString(11051)
            ErrorCategory.XI -> decodeString(11050)
            ErrorCategory.OMICRON -> decodeString(11049)
            ErrorCategory.PI -> decodeString(11048)
            ErrorCategory.RHO -> decodeString(11047)
            ErrorCategory.SIGMA -> decodeString(11046)
            else -> decodeString(11045)
        }
    }
}
