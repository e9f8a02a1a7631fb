/*
 * Dispatcher built from a StringTable name and the default cipher, wrapped.
 */
package app.core;

public class DefaultProvider3
    extends AbstractDispatcher
{
    public DefaultProvider3()
    {
        super(StringTable.lookup(15717), new WrappedCipher(Defaults.defaultCipher()));
    }
}
