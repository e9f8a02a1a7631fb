/*
 * Fluent builder that collects a limit, a timeout and a delay and hands itself to
 * TreeParametersImpl in build.
 */
package app.core;

/**
 * Binds the self type of BaseBuilder to this class, so chained calls keep returning
 * RequestBuilder2.
 */
public class RequestBuilder2 extends BaseBuilder<RequestBuilder2> {
    /**
     * Package-private so TreeParametersImpl can read the collected values from the builder passed
     * to it.
     */
    int limit;
    int timeout;
    int delay;

    protected RequestBuilder2() {
        // Passes 1 to the base builder; the three values below start at 0 until a with-method sets
        // them.
        super(1);
        limit = 0;
        timeout = 0;
        delay = 0;
    }

    protected RequestBuilder2 withTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    protected RequestBuilder2 withDelay(int delay) {
        this.delay = delay;
        return this;
    }

    @Override
    protected RequestBuilder2 self() {
        return this;
    }

    protected RequestBuilder2 withLimit(int limit) {
        this.limit = limit;
        return this;
    }

    @Override
    public TreeParameters build() {
        // Each call creates a new parameters object from the builder's current fields.
        return new TreeParametersImpl(this);
    }
}
