/*
 * Stand-in for app.core.ErrorFlagInfoG, a result of category FLAG_INFO_G from the native
 * protection library's callback (the library cannot be had): whether the library marked it
 * blocked, and its score.
 */
package app.core;

public class ErrorFlagInfoG extends ErrorInfo {

    private final boolean blocked;

    private final int score;

    public ErrorFlagInfoG(boolean blocked, int score) {
        super(ErrorCategory.FLAG_INFO_G);
        this.blocked = blocked;
        this.score = score;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public int score() {
        return score;
    }
}
