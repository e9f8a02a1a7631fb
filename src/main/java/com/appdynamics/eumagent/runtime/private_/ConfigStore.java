/*
 * Persists a LifecycleEvent settings record as a single file inside one directory and reads it
 * back. loadConfig opens that file and hands a ConfigReader to LifecycleEvent.parse. When opening
 * or reading fails with an IOException, it logs verbosely and returns a fresh record filled with
 * fixed defaults. saveConfig serializes a record through a JsonWriter into a file in the same
 * directory and reports success as a boolean. Each method builds its file name from its own
 * character table, so a saved record is read back only while both tables yield the same name; the
 * directory field is the only state they share.
 */
package com.appdynamics.eumagent.runtime.private_;

import com.appdynamics.eumagent.runtime.logging.ADLog;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

public final class ConfigStore {
    /**
     * Parent directory for the settings file; set once in the constructor and used by both methods
     * to resolve the file.
     */
    private File directory;

    public ConfigStore(File directory) {
        this.directory = directory;

        // Creates the directory, with any missing parents, when it is absent, so that FileWriter
        // in saveConfig has a parent to create the file in; an existing directory is left as it
        // is.
        if (!this.directory.exists()) {
            this.directory.mkdirs();
        }
    }

    /**
     * Returns the parsed record, or the defaults below when the file cannot be opened or read. A
     * missing file counts as such a failure because FileReader then throws FileNotFoundException,
     * which is an IOException. Exceptions other than IOException thrown by parse are not caught
     * here; they reach the caller after the reader is closed.
     */
    final LifecycleEvent loadConfig() {
        // Message used when closing the reader fails. It is assembled before the try so that the
        // finally block can use it. Each entry is derived by XOR from a constant or from an entry
        // set earlier, so the order of these assignments matters.
        char[] tagChars = new char[34];
        tagChars[28] = (char) (0x7dd ^ 0x7af);
        tagChars[7] = (char) (tagChars[28] ^ 6);
        tagChars[18] = (char) (tagChars[7] ^ 0x1a);
        tagChars[24] = (char) (tagChars[28] ^ 0x1b);
        tagChars[33] = (char) (tagChars[24] ^ 0x1b);
        tagChars[16] = (char) (tagChars[33] ^ 0x11);
        tagChars[0] = (char) (tagChars[24] ^ 0x2f);
        tagChars[31] = (char) (tagChars[28] ^ 0x16);
        tagChars[9] = (char) (tagChars[28] ^ 0x52);
        tagChars[29] = (char) (tagChars[18] ^ 0xb);
        tagChars[21] = (char) (tagChars[0] ^ 0x21);
        tagChars[17] = (char) (tagChars[18] ^ 1);
        tagChars[14] = (char) (tagChars[9] ^ 0x45);
        tagChars[15] = (char) (tagChars[21] ^ 0x47);
        tagChars[10] = (char) (tagChars[31] ^ 7);
        tagChars[30] = (char) (tagChars[9] ^ 0x41);
        tagChars[32] = (char) (tagChars[29] ^ 0);
        tagChars[25] = (char) (tagChars[9] ^ 0x4c);
        tagChars[19] = (char) (tagChars[14] ^ 3);
        tagChars[26] = (char) (tagChars[33] ^ 0x17);
        tagChars[22] = (char) (tagChars[16] ^ 0x43);
        tagChars[20] = (char) (tagChars[21] ^ 0xe);
        tagChars[6] = (char) (tagChars[9] ^ 0);
        tagChars[1] = (char) (tagChars[21] ^ 6);
        tagChars[2] = (char) (tagChars[25] ^ 5);
        tagChars[23] = (char) (tagChars[33] ^ 0x14);
        tagChars[3] = (char) (tagChars[31] ^ 8);
        tagChars[8] = (char) (tagChars[7] ^ 0x1b);
        tagChars[4] = (char) (tagChars[16] ^ 6);
        tagChars[13] = (char) (tagChars[15] ^ 0x53);
        tagChars[11] = (char) (tagChars[23] ^ 0xa);
        tagChars[5] = (char) (tagChars[25] ^ 8);
        tagChars[27] = (char) (tagChars[25] ^ 0x4c);
        tagChars[12] = (char) (tagChars[16] ^ 0xc);
        String closeErrorMessage = new String(tagChars).intern();

        // Declared outside the try and left null until the FileReader is opened, so finally only
        // closes a reader that actually exists.
        Reader reader = null;

        // The file name is assembled the same way and resolved against the directory.
        char[] nameChars = new char[12];
        nameChars[3] = (char) (0xffffe976 ^ 0xffffe903);
        nameChars[7] = (char) (nameChars[3] ^ 0x1a);
        nameChars[2] = (char) (nameChars[3] ^ 0x10);
        nameChars[11] = (char) (nameChars[2] ^ 2);
        nameChars[1] = (char) (nameChars[2] ^ 1);
        nameChars[8] = (char) (nameChars[3] ^ 0x1b);
        nameChars[6] = (char) (nameChars[7] ^ 0xc);
        nameChars[5] = (char) (nameChars[7] ^ 0x42);
        nameChars[9] = (char) (nameChars[6] ^ 5);
        nameChars[4] = (char) (nameChars[5] ^ 0x40);
        nameChars[10] = (char) (nameChars[3] ^ 0x1c);
        nameChars[0] = (char) (nameChars[1] ^ 5);
        File file = new File(this.directory, new String(nameChars).intern());
        try {
            reader = new FileReader(file);

            // This return takes effect only after finally has closed the reader.
            return LifecycleEvent.parse(new ConfigReader(reader));
        } catch (IOException e) {
            // Message for the verbose log entry when opening or parsing fails; execution then
            // continues past the try to the defaults.
            char[] messageChars = new char[26];
            messageChars[5] = (char) (0xfffffd70 ^ 0xfffffd14);
            messageChars[17] = (char) (messageChars[5] ^ 0xa);
            messageChars[10] = (char) (messageChars[5] ^ 0x16);
            messageChars[6] = (char) (messageChars[17] ^ 0x4e);
            messageChars[7] = (char) (messageChars[5] ^ 0x10);
            messageChars[21] = (char) (messageChars[6] ^ 0);
            messageChars[8] = (char) (messageChars[7] ^ 0x1b);
            messageChars[20] = (char) (messageChars[5] ^ 3);
            messageChars[23] = (char) (messageChars[7] ^ 0x1d);
            messageChars[25] = (char) (messageChars[5] ^ 1);
            messageChars[12] = (char) (messageChars[5] ^ 5);
            messageChars[0] = (char) (messageChars[17] ^ 0x28);
            messageChars[14] = (char) (messageChars[12] ^ 0x41);
            messageChars[2] = (char) (messageChars[12] ^ 8);
            messageChars[4] = (char) (messageChars[20] ^ 2);
            messageChars[13] = (char) (messageChars[12] ^ 5);
            messageChars[9] = (char) (messageChars[14] ^ 0);
            messageChars[24] = (char) (messageChars[8] ^ 3);
            messageChars[3] = (char) (messageChars[4] ^ 9);
            messageChars[19] = (char) (messageChars[10] ^ 0x1b);
            messageChars[22] = (char) (messageChars[19] ^ 0xf);
            messageChars[16] = (char) (messageChars[3] ^ 3);
            messageChars[11] = (char) (messageChars[5] ^ 1);
            messageChars[1] = (char) (messageChars[2] ^ 8);
            messageChars[18] = (char) (messageChars[6] ^ 0x46);
            messageChars[15] = (char) (messageChars[11] ^ 6);
            ADLog.logVerbose(new String(messageChars).intern());
        } finally {
            // Close failures are logged as agent errors but do not change the outcome. A parsed
            // record is still returned, and a failed read still falls through to the defaults.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException closeException) {
                    ADLog.logAgentError(closeErrorMessage, closeException);
                }
            }
        }

        // nothing could be read: fall back to the defaults
        LifecycleEvent defaults = new LifecycleEvent();
        // Resulting defaults: enabled, secure, debug, cached, active and compressed are false;
        // verbose, trace and sampled are true; timeout is 0. The tags field is not set here, so it
        // keeps whatever value a new LifecycleEvent starts with.
        defaults.enabled = Boolean.valueOf(false);
        defaults.secure = Boolean.valueOf(false);
        defaults.debug = Boolean.valueOf(false);
        defaults.verbose = Boolean.valueOf(true);
        defaults.trace = Boolean.valueOf(true);
        defaults.sampled = Boolean.valueOf(true);
        defaults.timeout = Long.valueOf(0L);
        // An interval of 3000 is above the floor of 100 that RemoteConfigManager.handle applies to
        // incoming updates.
        defaults.interval = Long.valueOf(3000L);
        defaults.cached = Boolean.valueOf(false);
        defaults.active = Boolean.valueOf(false);
        defaults.compressed = Boolean.valueOf(false);
        // maxSize 2 matches the fallback RemoteConfigManager.getMaxRetries uses when maxSize is
        // null, so both paths report the same value.
        defaults.maxSize = Integer.valueOf(2);
        defaults.maxCount = Integer.valueOf(90);
        defaults.retries = Integer.valueOf(90);
        defaults.limit = Integer.valueOf(90);

        return defaults;
    }

    /**
     * Returns true only when writeTo finished without an IOException. A failure while closing
     * afterwards is logged and makes the result false.
     */
    final boolean saveConfig(LifecycleEvent config) {
        // Message logged when closing the writer fails, built before the try so the finally block
        // has it ready.
        char[] tagChars = new char[34];
        tagChars[12] = (char) (0xffffc42f ^ 0xffffc440);
        tagChars[30] = (char) (tagChars[12] ^ 6);
        tagChars[31] = (char) (tagChars[30] ^ 0x1d);
        tagChars[22] = (char) (tagChars[12] ^ 0x4f);
        tagChars[17] = (char) (tagChars[12] ^ 0);
        tagChars[3] = (char) (tagChars[30] ^ 5);
        tagChars[8] = (char) (tagChars[22] ^ 0x4f);
        tagChars[2] = (char) (tagChars[12] ^ 6);
        tagChars[16] = (char) (tagChars[17] ^ 0xc);
        tagChars[0] = (char) (tagChars[31] ^ 0x32);
        tagChars[1] = (char) (tagChars[31] ^ 0x15);
        tagChars[11] = (char) (tagChars[17] ^ 3);
        tagChars[18] = (char) (tagChars[1] ^ 0xf);
        tagChars[14] = (char) (tagChars[31] ^ 0x11);
        tagChars[21] = (char) (tagChars[16] ^ 4);
        tagChars[20] = (char) (tagChars[3] ^ 5);
        tagChars[25] = (char) (tagChars[18] ^ 2);
        tagChars[24] = (char) (tagChars[17] ^ 6);
        tagChars[10] = (char) (tagChars[31] ^ 0x17);
        tagChars[4] = (char) (tagChars[17] ^ 0xa);
        tagChars[19] = (char) (tagChars[30] ^ 0xf);
        tagChars[26] = (char) (tagChars[1] ^ 4);
        tagChars[6] = (char) (tagChars[2] ^ 0x49);
        tagChars[32] = (char) (tagChars[12] ^ 0xa);
        tagChars[9] = (char) (tagChars[24] ^ 0x49);
        tagChars[29] = (char) (tagChars[0] ^ 0x34);
        tagChars[5] = (char) (tagChars[3] ^ 8);
        tagChars[27] = (char) (tagChars[22] ^ 0);
        tagChars[7] = (char) (tagChars[26] ^ 0x11);
        tagChars[33] = (char) (tagChars[9] ^ 0x52);
        tagChars[28] = (char) (tagChars[19] ^ 0x11);
        tagChars[15] = (char) (tagChars[25] ^ 0x4c);
        tagChars[23] = (char) (tagChars[18] ^ 8);
        tagChars[13] = (char) (tagChars[11] ^ 0x1f);
        String logTag = new String(tagChars).intern();

        // Declared outside the try so finally can close it; it stays null when FileWriter itself
        // fails to open.
        Writer writer = null;

        // Starts false and becomes true only after writeTo returns, so any exception from opening,
        // wrapping or writing leaves it false.
        boolean bool = false;

        // Built by the same kind of XOR chain as in loadConfig and resolved against the same
        // directory.
        char[] nameChars = new char[12];
        nameChars[2] = (char) (0x27d ^ 0x218);
        nameChars[6] = (char) (nameChars[2] ^ 6);
        nameChars[1] = (char) (nameChars[2] ^ 1);
        nameChars[10] = (char) (nameChars[2] ^ 0xc);
        nameChars[0] = (char) (nameChars[1] ^ 5);
        nameChars[3] = (char) (nameChars[10] ^ 0x1c);
        nameChars[5] = (char) (nameChars[0] ^ 0x4c);
        nameChars[7] = (char) (nameChars[3] ^ 0x1a);
        nameChars[11] = (char) (nameChars[6] ^ 4);
        nameChars[8] = (char) (nameChars[2] ^ 0xb);
        nameChars[4] = (char) (nameChars[11] ^ 0xa);
        nameChars[9] = (char) (nameChars[6] ^ 5);
        File configFile = new File(this.directory, new String(nameChars).intern());
        try
        {
            // FileWriter creates the file or truncates an existing one, so the previous contents
            // are gone before writeTo starts.
            writer = new FileWriter(configFile);

            JsonWriter jsonWriter = new JsonWriter(writer);

            config.writeTo(jsonWriter);

            bool = true;
        } catch (IOException ioException) {
            // Error message for a failed open or write, logged together with the exception; bool
            // stays false on this path.
            char[] messageChars = new char[27];
            messageChars[17] = (char) (0xffffd790 ^ 0xffffd7ff);
            messageChars[23] = (char) (messageChars[17] ^ 9);
            messageChars[11] = (char) (messageChars[23] ^ 0x14);
            messageChars[16] = (char) (messageChars[17] ^ 0xc);
            messageChars[3] = (char) (messageChars[16] ^ 0xf);
            messageChars[20] = (char) (messageChars[3] ^ 5);
            messageChars[2] = (char) (messageChars[3] ^ 5);
            messageChars[22] = (char) (messageChars[16] ^ 0x43);
            messageChars[19] = (char) (messageChars[17] ^ 9);
            messageChars[5] = (char) (messageChars[11] ^ 0x16);
            messageChars[1] = (char) (messageChars[22] ^ 0x41);
            messageChars[9] = (char) (messageChars[3] ^ 0x4c);
            messageChars[0] = (char) (messageChars[23] ^ 0x20);
            messageChars[8] = (char) (messageChars[17] ^ 0);
            messageChars[12] = (char) (messageChars[0] ^ 0x2f);
            messageChars[24] = (char) (messageChars[17] ^ 6);
            messageChars[4] = (char) (messageChars[11] ^ 0x17);
            messageChars[26] = (char) (messageChars[23] ^ 3);
            messageChars[6] = (char) (messageChars[2] ^ 0x49);
            messageChars[10] = (char) (messageChars[2] ^ 0x1e);
            messageChars[7] = (char) (messageChars[6] ^ 0x54);
            messageChars[18] = (char) (messageChars[1] ^ 0xf);
            messageChars[15] = (char) (messageChars[12] ^ 0x49);
            messageChars[13] = (char) (messageChars[26] ^ 0x11);
            messageChars[21] = (char) (messageChars[5] ^ 3);
            messageChars[14] = (char) (messageChars[13] ^ 0x11);
            messageChars[25] = (char) (messageChars[16] ^ 0xf);
            ADLog.logAgentError(new String(messageChars).intern(), ioException);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException closeException) {
                    ADLog.logAgentError(logTag, closeException);
                    bool = false;
                }
            }
        }

        return bool;
    }
}
