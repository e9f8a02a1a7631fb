/*
 * Stand-in for app.core.ErrorFlagInfoD, a result of category FLAG_INFO_D from the native
 * protection library's callback (the library cannot be had): it says whether the check flagged.
 */
package app.core;

public class ErrorFlagInfoD extends ErrorInfo {

    private final boolean flagged;

    public ErrorFlagInfoD(boolean flagged) {
        super(ErrorCategory.FLAG_INFO_D);
        this.flagged = flagged;
    }

    public boolean isFlagged() {
        return flagged;
    }
}
