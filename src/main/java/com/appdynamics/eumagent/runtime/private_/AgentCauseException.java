/*
 * Wraps a throwable so agent code can carry it and later decide how to surface it. rethrowCauseAs
 * throws the cause when it matches the requested type and otherwise hands off to logCause.
 * logCause rethrows unchecked causes (RuntimeException or Error) unchanged; for any other cause it
 * logs a new RuntimeException naming the cause's class instead of throwing. When there is no
 * cause, both methods log an agent error with this exception attached and return normally.
 */
package com.appdynamics.eumagent.runtime.private_;

import com.appdynamics.eumagent.runtime.logging.ADLog;

/**
 * Extends Throwable rather than Exception, so catch (Exception e) blocks do not intercept it;
 * callers must declare or catch it explicitly as a checked throwable.
 */
public final class AgentCauseException extends Throwable {
    /**
     * The cause may be null; both methods below check for that and log instead of throwing.
     */
    public AgentCauseException(Throwable cause) {
        super(cause);
    }

    /**
     * The type parameter lets the caller name the checked type it can throw, e.g.
     * rethrowCauseAs(IOException.class) in a method that throws IOException. An IOException cause
     * is thrown as IOException. An SQLException cause falls through to logCause, where it is
     * logged, not thrown. An IllegalStateException cause is not an IOException, so logCause
     * rethrows it unchecked.
     */
    public final <T extends Throwable> void rethrowCauseAs(Class<T> clazz) throws T {
        Throwable cause = getCause();
        // No cause: a fixed message is assembled character by character, logged with this
        // exception as the attached throwable, and the method returns without throwing.
        if (cause == null) {
            char[] chars = new char[56];
            chars[28] = (char) (0xffffc410 ^ 0xffffc472);
            chars[20] = (char) (chars[28] ^ 7);
            chars[31] = (char) (chars[28] ^ 0x42);
            chars[5] = (char) (chars[20] ^ 0xa);
            chars[11] = (char) (chars[20] ^ 9);
            chars[16] = (char) (chars[28] ^ 0x21);
            chars[18] = (char) (chars[11] ^ 0x19);
            chars[40] = (char) (chars[16] ^ 0x2b);
            chars[12] = (char) (chars[18] ^ 0x1c);
            chars[3] = (char) (chars[40] ^ 0xd);
            chars[30] = (char) (chars[11] ^ 9);
            chars[7] = (char) (chars[18] ^ 0x55);
            chars[29] = (char) (chars[16] ^ 0x2f);
            chars[1] = (char) (chars[28] ^ 0xd);
            chars[17] = (char) (chars[5] ^ 0xe);
            chars[38] = (char) (chars[5] ^ 0x1b);
            chars[36] = (char) (chars[3] ^ 0xb);
            chars[37] = (char) (chars[3] ^ 0x42);
            chars[15] = (char) (chars[7] ^ 0x54);
            chars[34] = (char) (chars[5] ^ 0xa);
            chars[23] = (char) (chars[28] ^ 0xa);
            chars[45] = (char) (chars[7] ^ 0x41);
            chars[46] = (char) (chars[3] ^ 0x45);
            chars[26] = (char) (chars[18] ^ 2);
            chars[44] = (char) (chars[1] ^ 0x4f);
            chars[33] = (char) (chars[23] ^ 7);
            chars[8] = (char) (chars[44] ^ 0x41);
            chars[50] = (char) (chars[11] ^ 0x1f);
            chars[49] = (char) (chars[26] ^ 2);
            chars[25] = (char) (chars[23] ^ 7);
            chars[54] = (char) (chars[46] ^ 0x42);
            chars[10] = (char) (chars[40] ^ 0x2b);
            chars[47] = (char) (chars[10] ^ 0x20);
            chars[42] = (char) (chars[31] ^ 0x56);
            chars[9] = (char) (chars[33] ^ 0x4f);
            chars[22] = (char) (chars[16] ^ 0x17);
            chars[51] = (char) (chars[23] ^ 0xd);
            chars[48] = (char) (chars[36] ^ 0xf);
            chars[53] = (char) (chars[54] ^ 0x42);
            chars[6] = (char) (chars[26] ^ 0);
            chars[32] = (char) (chars[20] ^ 1);
            chars[19] = (char) (chars[45] ^ 0x12);
            chars[2] = (char) (chars[46] ^ 0x4d);
            chars[43] = (char) (chars[45] ^ 4);
            chars[4] = (char) (chars[1] ^ 7);
            chars[21] = (char) (chars[53] ^ 0x44);
            chars[0] = (char) (chars[4] ^ 0x3b);
            chars[14] = (char) (chars[38] ^ 0x1a);
            chars[24] = (char) (chars[43] ^ 0x17);
            chars[39] = (char) (chars[44] ^ 0);
            chars[27] = (char) (chars[15] ^ 0x15);
            chars[35] = (char) (chars[4] ^ 0x1b);
            chars[55] = (char) (chars[21] ^ 0x1d);
            chars[41] = (char) (chars[12] ^ 8);
            chars[52] = (char) (chars[42] ^ 0x12);
            chars[13] = (char) (chars[29] ^ 9);
            // intern() lets repeated calls share one String instance for the message.
            ADLog.logAgentError(new String(chars).intern(), this);
            return;
        }

        // isInstance also matches subclasses of clazz. clazz.cast keeps the thrown expression
        // typed as T, so the compiler accepts it against the throws T clause.
        if (clazz.isInstance(cause))
            throw clazz.cast(cause);

        // The cause is not of the requested type, but logCause still throws it if it is unchecked,
        // so this method can end with an exception other than T.
        logCause();
    }

    /**
     * Callable on its own or from rethrowCauseAs. It declares no checked exceptions, so it throws
     * only unchecked causes and reports everything else through the agent log.
     */
    public final void logCause() {
        Throwable cause = getCause();
        // Same no-cause path as in rethrowCauseAs, with its own fixed message.
        if (cause == null) {
            char[] chars = new char[56];
            chars[39] = (char) (0x7d20 ^ 0x7d00);
            chars[21] = (char) (chars[39] ^ 0x44);
            chars[9] = (char) (chars[39] ^ 0);
            chars[14] = (char) (chars[9] ^ 0x4e);
            chars[41] = (char) (chars[39] ^ 0x41);
            chars[32] = (char) (chars[9] ^ 0x44);
            chars[35] = (char) (chars[41] ^ 0x12);
            chars[52] = (char) (chars[39] ^ 0x44);
            chars[4] = (char) (chars[21] ^ 0xc);
            chars[16] = (char) (chars[32] ^ 0x27);
            chars[54] = (char) (chars[35] ^ 0x11);
            chars[51] = (char) (chars[21] ^ 1);
            chars[29] = (char) (chars[35] ^ 0x1f);
            chars[24] = (char) (chars[54] ^ 0x10);
            chars[18] = (char) (chars[41] ^ 0x14);
            chars[8] = (char) (chars[35] ^ 0x12);
            chars[46] = (char) (chars[54] ^ 0x42);
            chars[53] = (char) (chars[39] ^ 0);
            chars[7] = (char) (chars[51] ^ 0x45);
            chars[6] = (char) (chars[7] ^ 0x57);
            chars[13] = (char) (chars[8] ^ 4);
            chars[47] = (char) (chars[35] ^ 0x10);
            chars[30] = (char) (chars[14] ^ 0xb);
            chars[22] = (char) (chars[35] ^ 0x27);
            chars[31] = (char) (chars[47] ^ 0x43);
            chars[34] = (char) (chars[18] ^ 0x10);
            chars[48] = (char) (chars[53] ^ 0x41);
            chars[2] = (char) (chars[47] ^ 0xe);
            chars[17] = (char) (chars[29] ^ 0xd);
            chars[5] = (char) (chars[7] ^ 0x4f);
            chars[43] = (char) (chars[22] ^ 0x31);
            chars[40] = (char) (chars[18] ^ 0x1d);
            chars[11] = (char) (chars[2] ^ 1);
            chars[10] = (char) (chars[31] ^ 0x63);
            chars[27] = (char) (chars[52] ^ 5);
            chars[23] = (char) (chars[10] ^ 0x2b);
            chars[33] = (char) (chars[8] ^ 0xe);
            chars[38] = (char) (chars[6] ^ 3);
            chars[25] = (char) (chars[27] ^ 0xe);
            chars[49] = (char) (chars[9] ^ 0x55);
            chars[28] = (char) (chars[24] ^ 0x10);
            chars[36] = (char) (chars[43] ^ 0xb);
            chars[20] = (char) (chars[28] ^ 7);
            chars[42] = (char) (chars[35] ^ 5);
            chars[44] = (char) (chars[16] ^ 0x63);
            chars[1] = (char) (chars[24] ^ 0x1d);
            chars[3] = (char) (chars[14] ^ 0xb);
            chars[19] = (char) (chars[48] ^ 0x12);
            chars[12] = (char) (chars[41] ^ 8);
            chars[37] = (char) (chars[36] ^ 0x49);
            chars[26] = (char) (chars[5] ^ 0x18);
            chars[0] = (char) (chars[24] ^ 0x21);
            chars[45] = (char) (chars[32] ^ 5);
            chars[50] = (char) (chars[0] ^ 0x20);
            chars[15] = (char) (chars[31] ^ 0x54);
            chars[55] = (char) (chars[19] ^ 0xa);
            ADLog.logAgentError(new String(chars).intern(), this);
            return;
        }

        // Unchecked causes are rethrown as is, keeping their original type and stack trace.
        if (cause instanceof RuntimeException)
            throw (RuntimeException) cause;
        
        if (cause instanceof Error)
            throw (Error) cause;
        
        // Checked cause: it is turned into a RuntimeException that is logged, never thrown, using
        // a message that starts with this fixed prefix.
        char[] prefixChars = new char[26];
        prefixChars[24] = (char) (0x3cc9 ^ 0x3cf3);
        prefixChars[22] = (char) (prefixChars[24] ^ 0x4a);
        prefixChars[19] = (char) (prefixChars[24] ^ 0x1a);
        prefixChars[2] = (char) (prefixChars[22] ^ 0x18);
        prefixChars[4] = (char) (prefixChars[24] ^ 0x54);
        prefixChars[0] = (char) (prefixChars[19] ^ 0x75);
        prefixChars[18] = (char) (prefixChars[22] ^ 0x1e);
        prefixChars[3] = (char) (prefixChars[24] ^ 0x5b);
        prefixChars[7] = (char) (prefixChars[18] ^ 0xb);
        prefixChars[14] = (char) (prefixChars[19] ^ 0x50);
        prefixChars[21] = (char) (prefixChars[2] ^ 0x11);
        prefixChars[20] = (char) (prefixChars[0] ^ 1);
        prefixChars[13] = (char) (prefixChars[4] ^ 0xb);
        prefixChars[1] = (char) (prefixChars[22] ^ 0x1e);
        prefixChars[11] = (char) (prefixChars[0] ^ 0x2d);
        prefixChars[8] = (char) (prefixChars[3] ^ 5);
        prefixChars[25] = (char) (prefixChars[21] ^ 0x59);
        prefixChars[16] = (char) (prefixChars[7] ^ 0xc);
        prefixChars[12] = (char) (prefixChars[22] ^ 0x13);
        prefixChars[9] = (char) (prefixChars[13] ^ 0x45);
        prefixChars[6] = (char) (prefixChars[0] ^ 0x39);
        prefixChars[10] = (char) (prefixChars[18] ^ 0x2b);
        prefixChars[5] = (char) (prefixChars[0] ^ 0x31);
        prefixChars[15] = (char) (prefixChars[25] ^ 0x54);
        prefixChars[23] = (char) (prefixChars[4] ^ 0xb);
        prefixChars[17] = (char) (prefixChars[25] ^ 0x4f);
        // getCause() is non-null here because of the earlier return. Appending a Class uses
        // Class.toString, so an IOException cause yields the prefix followed by "class
        // java.io.IOException".
        String message = new String(prefixChars).intern() + getCause().getClass();
        // The new RuntimeException carries only the message, not the original cause, so the logged
        // stack trace is the one captured here in logCause.
        RuntimeException rt = new RuntimeException(message);
        char[] logChars = new char[35];
        logChars[8] = (char) (0x6039 ^ 0x6019);
        logChars[22] = (char) (logChars[8] ^ 0x45);
        logChars[23] = (char) (logChars[8] ^ 0x4e);
        logChars[19] = (char) (logChars[22] ^ 6);
        logChars[33] = (char) (logChars[22] ^ 9);
        logChars[20] = (char) (logChars[19] ^ 0xf);
        logChars[4] = (char) (logChars[23] ^ 0xa);
        logChars[26] = (char) (logChars[22] ^ 0x11);
        logChars[1] = (char) (logChars[33] ^ 0x1e);
        logChars[0] = (char) (logChars[22] ^ 0x31);
        logChars[3] = (char) (logChars[33] ^ 9);
        logChars[21] = (char) (logChars[0] ^ 0x3d);
        logChars[24] = (char) (logChars[22] ^ 0x11);
        logChars[25] = (char) (logChars[19] ^ 0x43);
        logChars[31] = (char) (logChars[24] ^ 0x15);
        logChars[17] = (char) (logChars[31] ^ 0);
        logChars[18] = (char) (logChars[25] ^ 0);
        logChars[30] = (char) (logChars[17] ^ 0x16);
        logChars[14] = (char) (logChars[23] ^ 1);
        logChars[2] = (char) (logChars[20] ^ 5);
        logChars[28] = (char) (logChars[22] ^ 0x17);
        logChars[29] = (char) (logChars[17] ^ 0xe);
        logChars[11] = (char) (logChars[25] ^ 0x54);
        logChars[16] = (char) (logChars[2] ^ 0x49);
        logChars[15] = (char) (logChars[24] ^ 3);
        logChars[10] = (char) (logChars[23] ^ 0xb);
        logChars[32] = (char) (logChars[30] ^ 0x15);
        logChars[5] = (char) (logChars[11] ^ 0x54);
        logChars[6] = (char) (logChars[14] ^ 0x1b);
        logChars[27] = (char) (logChars[29] ^ 7);
        logChars[34] = (char) (logChars[23] ^ 0xb);
        logChars[13] = (char) (logChars[24] ^ 6);
        logChars[9] = (char) (logChars[14] ^ 0x1d);
        logChars[12] = (char) (logChars[16] ^ 0x48);
        logChars[7] = (char) (logChars[0] ^ 0x3b);
        // Logged with its own fixed message; the method then returns normally to the caller.
        ADLog.logAgentError(new String(logChars).intern(), rt);
    }
}
