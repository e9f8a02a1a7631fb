/*
 * Configures BaseTask2 with the instance from Provider2.getInstance(), a new Handler2 and
 * Mode2.DEFAULT.
 */
package app.core;

public class DefaultSessionTask extends BaseTask2 {
    public DefaultSessionTask() {
        super(
            Provider2.getInstance(),
            new Handler2(),
            Mode2.DEFAULT);
    }
}
