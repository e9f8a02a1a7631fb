/*
 * Stand-in for the analytics agent's logger (outside code that no registry serves), written from
 * its callers: level 1 is verbose, level 2 is info; agent and app errors and warnings always go
 * to the Android log, the rest only at or above the level set with setLoggingLevel.
 */
package com.appdynamics.eumagent.runtime.logging;

import android.util.Log;

import java.util.IllegalFormatException;

public final class ADLog {
    private static final String TAG = "AppDynamics";
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_VERBOSE = 1;

    /** The lowest level that is logged; LEVEL_NONE switches info and verbose logging off. */
    private static volatile int loggingLevel = LEVEL_NONE;

    private ADLog() {
    }

    public static void setLoggingLevel(int level) {
        loggingLevel = level;
    }

    public static boolean isInfoLoggingEnabled() {
        return loggingLevel != LEVEL_NONE && loggingLevel <= LEVEL_INFO;
    }

    public static boolean isVerboseLoggingEnabled() {
        return loggingLevel == LEVEL_VERBOSE;
    }

    /** Formats the message with the arguments (as String.format) when the level is enabled. */
    public static void log(int level, String format, Object... args) {
        if (loggingLevel == LEVEL_NONE || level < loggingLevel) {
            return;
        }
        String message = format(format, args);
        if (level <= LEVEL_VERBOSE) {
            Log.v(TAG, message);
        } else {
            Log.i(TAG, message);
        }
    }

    public static void logVerbose(String message) {
        log(LEVEL_VERBOSE, message);
    }

    public static void logVerbose(String message, Throwable t) {
        if (isVerboseLoggingEnabled()) {
            Log.v(TAG, message, t);
        }
    }

    public static void logInfo(String message) {
        log(LEVEL_INFO, message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }

    public static void logWarning(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void logAgentError(String message) {
        Log.e(TAG, message);
    }

    public static void logAgentError(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void logAppError(String message) {
        Log.e(TAG, message);
    }

    public static void logAppError(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    private static String format(String format, Object... args) {
        if (format == null || args == null || args.length == 0) {
            return String.valueOf(format);
        }
        try {
            return String.format(format, args);
        } catch (IllegalFormatException e) {
            StringBuilder sb = new StringBuilder(format);
            for (Object arg : args) {
                sb.append(' ').append(arg);
            }
            return sb.toString();
        }
    }
}
