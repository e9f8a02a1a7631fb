/*
 * Configures SizedProvider with the size 256 and adds nothing else.
 */
package app.core;

public class DefaultProvider256 extends SizedProvider {

    public DefaultProvider256() {
        super(256);
    }
}
