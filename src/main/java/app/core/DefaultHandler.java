/*
 * An AbstractHandler wired with a zero limit, a new KeyProvider and a new ConfigFactory.
 */
package app.core;

public
class DefaultHandler extends AbstractHandler {

    public DefaultHandler() {
        super(
                Limits.of(0x00000000),
                new KeyProvider(),
                new ConfigFactory()
        );
    }
}
