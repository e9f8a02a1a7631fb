/*
 * A BaseRandomSource over a SecureRandomSource, both built from Defaults.instance().
 */
package app.core;

public class DefaultRandomSource extends BaseRandomSource {
    public DefaultRandomSource() {
        super(Defaults.instance(), new SecureRandomSource(new WorkerFactory(Defaults.instance())));
    }
}
