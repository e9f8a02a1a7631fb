package app.core;

import org.bouncycastle.crypto.Mac;

/**
 * A MAC service ({@link CipherBase}) that also holds the name it is registered under.
 */
public class NamedProvider extends CipherBase {
    private final String name;

    public NamedProvider(String name, Mac mac) {
        super(mac);
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
