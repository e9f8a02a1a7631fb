package app.core;

/**
 * Reports a failure of the formatter itself to the standard error stream.
 */
final class Logger5 {
    private Logger5() {
    }

    static void report(String message, Throwable cause) {
        System.err.println(message);
        cause.printStackTrace();
    }
}
