/*
 * Stand-in for app.core.ErrorFlagInfoF, a result of category FLAG_INFO_F from the native
 * protection library's callback (the library cannot be had): it says whether the check flagged.
 */
package app.core;

public class ErrorFlagInfoF extends ErrorInfo {

    private final boolean flagged;

    public ErrorFlagInfoF(boolean flagged) {
        super(ErrorCategory.FLAG_INFO_F);
        this.flagged = flagged;
    }

    public boolean isFlagged() {
        return flagged;
    }
}
