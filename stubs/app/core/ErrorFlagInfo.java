/*
 * Stand-in for app.core.ErrorFlagInfo, a result of category FLAG_INFO from the native
 * protection library's callback (the library cannot be had): it says whether the check flagged.
 */
package app.core;

public class ErrorFlagInfo extends ErrorInfo {

    private final boolean flagged;

    public ErrorFlagInfo(boolean flagged) {
        super(ErrorCategory.FLAG_INFO);
        this.flagged = flagged;
    }

    public boolean isFlagged() {
        return flagged;
    }
}
