/*
 * Stand-in for app.core.ErrorWithRate, a result of category WITH_RATE from the native protection
 * library's callback (the library cannot be had): an observed and an expected count, and a
 * percentage.
 */
package app.core;

public class ErrorWithRate extends ErrorInfo {

    private final int observed;

    private final int expected;

    private final int percent;

    public ErrorWithRate(int observed, int expected, int percent) {
        super(ErrorCategory.WITH_RATE);
        this.observed = observed;
        this.expected = expected;
        this.percent = percent;
    }

    public int observed() {
        return observed;
    }

    public int expected() {
        return expected;
    }

    public int percent() {
        return percent;
    }
}
