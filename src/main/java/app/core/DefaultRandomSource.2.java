/*
 * Builds a BaseRandomSource from Defaults.provider() and a fresh SecureRandomSource.
 */
package app.core;

public class DefaultRandomSource extends BaseRandomSource {

    public DefaultRandomSource() {
        super(Defaults.provider(), new SecureRandomSource());
    }
}
