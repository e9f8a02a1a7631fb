/*
 * Turns two-character hex error codes into typed throwables and hands each one to a stored
 * uncaught-exception handler, logging it first on API 26 and above. reportError asks
 * createThrowable for the ReportError subclass that matches the parsed code, then forwards the
 * result on the calling thread. readFromPipe separately drains text from the descriptor held in
 * pipeFd, and startReporting launches a ReportThread. The static initializer runs
 * Bootstrap2.Companion.beginOnce before any static method here can run.
 */
package app.core;

import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class CrashReporter {

    private static final String REPORT_TAG = "Report";


    /**
     * readFromPipe passes whatever value this holds at call time to ParcelFileDescriptor.adoptFd;
     * it starts at -1.
     */
    static int pipeFd = -1;

    /**
     * reportError calls this without a null check, so it has to hold a handler before any report
     * is raised.
     */
    static Thread.UncaughtExceptionHandler defaultHandler;

    static {
        Bootstrap2.Companion.beginOnce();
    }


    /**
     * Builds an error from a two-digit hex code, logs it and hands it to the stored exception handler.
     *
     * @param message Error code string, hex encoded.
     */
    public static void reportError(String message) {
        // The throwable is built before the SDK check so that the same instance is both logged and
        // delivered.
        ReportError throwable = createThrowable(message);
        if (Build.VERSION.SDK_INT >= 26) {
            // Each tag character is computed by XOR: slot 4 comes from two constants and every
            // other slot from a slot already set, so these assignments must keep this order.
            char[] tagChars = new char[6];
            tagChars[4] = (char) (0xffffc88a ^ 0xffffc8f8);
            tagChars[1] = (char) (tagChars[4] ^ 0x17);
            tagChars[0] = (char) (tagChars[4] ^ 0x20);
            tagChars[2] = (char) (tagChars[1] ^ 0x15);
            tagChars[5] = (char) (tagChars[1] ^ 0x11);
            tagChars[3] = (char) (tagChars[2] ^ 0x1f);
            String tag = new String(tagChars).intern();
            // The message characters follow the same scheme, chained from slot 2, which must be
            // assigned first; slot 4 is XOR-ed with 0 and so equals slot 2.
            char[] messageChars = new char[9];
            messageChars[2] = (char) (0x72a5 ^ 0x72cc);
            messageChars[1] = (char) (messageChars[2] ^ 0x11);
            messageChars[0] = (char) (messageChars[2] ^ 0x2c);
            messageChars[6] = (char) (messageChars[0] ^ 0x22);
            messageChars[4] = (char) (messageChars[2] ^ 0);
            messageChars[8] = (char) (messageChars[2] ^ 0x49);
            messageChars[5] = (char) (messageChars[1] ^ 0x16);
            messageChars[3] = (char) (messageChars[4] ^ 0x1d);
            messageChars[7] = (char) (messageChars[8] ^ 0x1a);
            Log.e(tag, new String(messageChars).intern(), throwable);
        }
        // Delivery happens on every SDK level, with the current thread passed as the failing
        // thread.
        defaultHandler.uncaughtException(Thread.currentThread(), throwable);
    }

    /**
     * Any input that is not exactly two characters long, including null and empty, becomes an
     * UnknownReport whose text is a one-character prefix followed by the input; null is
     * concatenated as "null".
     */
    private static ReportError createThrowable(String message) {
        if (message == null || message.isEmpty() || message.length() != 2) {
            char[] prefixChars = {(char) (0x449b ^ 0x44ba)};
            return new UnknownReport(new String(prefixChars).intern() + message);
        } else {
            // The two characters are parsed as base 16, so "1a" gives 26 and a MessageException,
            // and "0f" gives 15 and falls into the 9 to 17 group. Non-hex characters make parseInt
            // throw NumberFormatException out of reportError.
            switch (Integer.parseInt(message.substring(0, 2), 16)) {
                case 0:
                    return new CodeZeroReport(message);
                case 1:
                    return new CodeOneReport(message);
                case 2:
                    return new CodeTwoReport(message);
                case 3:
                    return new CodeThreeReport(message);
                case 4:
                    return new CodeFourReport(message);
                case 5:
                    return new CodeFiveReport(message);
                case 6:
                    return new CodeSixReport(message);
                case 7:
                    return new CodeSevenReport(message);
                case 8:
                    return new CodeEightReport(message);
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                    return new RangeNineToSeventeenReport(message);
                case 18:
                case 19:
                    return new CodeEighteenNineteenReport(message);
                case 20:
                    return new CodeTwentyReport(message);
                case 21:
                    return new CodeTwentyOneReport(message);
                case 22:
                    return new CodeTwentyTwoReport(message);
                case 23:
                    return new CodeThreeReport(message);
                case 26:
                    return new MessageException(message);
                case 27:
                    return new CodeTwentySevenReport(message);
                case 28:
                    return new CodeTwentyEightReport(message);
                case 29:
                    return new StorageException(message);
                case 31:
                    return new CodeThirtyOneReport(message);
                // Codes 24, 25 and 30, values from 32 up to 255, and negative inputs such as "-1"
                // (parsed as -1) land here with the raw text.
                default:
                    return new UnknownReport(message);
            }
        }
    }

    /**
     * adoptFd takes ownership of the descriptor, and closing the reader in the finally block also
     * closes the descriptor through the auto-close stream.
     */
    static String readFromPipe() {
        StringBuilder streamBuilder = new StringBuilder();
        BufferedReader reader = null;
        try {
            ParcelFileDescriptor descriptor = ParcelFileDescriptor.adoptFd(pipeFd);
            ParcelFileDescriptor.AutoCloseInputStream inputStream = new ParcelFileDescriptor.AutoCloseInputStream(descriptor);
            reader = new BufferedReader(new InputStreamReader(inputStream));
            char[] buffer = new char[1024];
            int length;
            boolean toNextLine = false;
            // read returns -1 at end of stream, so the loop ends either on the marker or when the
            // stream runs out.
            while ((length = reader.read(buffer, 0, 1024)) > 0) {
                streamBuilder.append(buffer, 0, length);
                // Only the end of the accumulated text is checked, so a marker followed by more
                // characters in the same read is kept as ordinary data.
                String builderContent = streamBuilder.toString();
                char[] endMarker = new char[]{(char) (0xffffd113 ^ 0xffffd132)};
                if (builderContent.endsWith(new String(endMarker).intern())) {
                    //end of message transmitted
                    toNextLine = true;
                    break;
                }
            }

            // The last character is dropped only when the marker was seen; text that ends with the
            // stream is returned whole.
            if (toNextLine) {
                //remove the end marker
                streamBuilder.setLength(streamBuilder.length() - 1);
            }

        } catch (Exception e) {
            // Any failure, from adopting the descriptor to reading, yields null after the finally
            // block runs.
            return null;
        } finally {
            try {
                reader.close();
            } catch (Exception ignored) {
            }
        }

        // A stream that held only the marker leaves an empty builder and is reported as null, not
        // as an empty string.
        if (streamBuilder.length() > 0) {
            return streamBuilder.toString();
        }

        return null;
    }


    public static void startReporting() {
        // Each call starts a new thread; nothing here prevents several from running.
        new ReportThread().start();
    }

}
