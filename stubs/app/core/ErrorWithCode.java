/*
 * Stand-in for app.core.ErrorWithCode, a result of category WITH_CODE from the native protection
 * library's callback (the library cannot be had): a code and its detail.
 */
package app.core;

public class ErrorWithCode extends ErrorInfo {

    private final int code;

    private final String detail;

    public ErrorWithCode(int code, String detail) {
        super(ErrorCategory.WITH_CODE);
        this.code = code;
        this.detail = detail;
    }

    public int code() {
        return code;
    }

    public String detail() {
        return detail;
    }
}
