/*
 * A ProviderBase named from a StringTable entry, with parameters from a default ParamsBuilder.
 */
package app.core;

public class DefaultProvider extends ProviderBase implements ProviderType {
    public DefaultProvider() {
        super(StringTable.get(21159), new ParamsBuilder().build());
    }
}
