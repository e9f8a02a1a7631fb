/*
 * Creates a NamedProvider with a StringTable name, backed by HMac over DefaultSpecBuilder.
 */
package app.core;

public final class StandardProvider extends NamedProvider {

    public StandardProvider() {
        super(StringTable.getString(0x4d94), new HMac(new DefaultSpecBuilder()));
    }

}
