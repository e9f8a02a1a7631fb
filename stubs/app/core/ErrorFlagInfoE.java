/*
 * Stand-in for app.core.ErrorFlagInfoE, a result of category FLAG_INFO_E from the native
 * protection library's callback (the library cannot be had): it says whether the check flagged.
 */
package app.core;

public class ErrorFlagInfoE extends ErrorInfo {

    private final boolean flagged;

    public ErrorFlagInfoE(boolean flagged) {
        super(ErrorCategory.FLAG_INFO_E);
        this.flagged = flagged;
    }

    public boolean isFlagged() {
        return flagged;
    }
}
