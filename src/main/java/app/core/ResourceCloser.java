/*
 * Removes the SLF4J MDC entry keyed by its label on close, suiting try-with-resources blocks.
 */
package app.core;

import org.slf4j.MDC;

import java.io.Closeable;

public class ResourceCloser implements Closeable {
    private final String label;

    ResourceCloser(String label) {
        this.label = label;
    }

    @Override
    public void close() {
        MDC.remove(label);
    }
}
