/*
 * Stand-in for app.core.ErrorFlagInfoC, a result of category FLAG_INFO_C from the native
 * protection library's callback (the library cannot be had): it says whether the check flagged.
 */
package app.core;

public class ErrorFlagInfoC extends ErrorInfo {

    private final boolean flagged;

    public ErrorFlagInfoC(boolean flagged) {
        super(ErrorCategory.FLAG_INFO_C);
        this.flagged = flagged;
    }

    public boolean isFlagged() {
        return flagged;
    }
}
