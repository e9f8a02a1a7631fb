/*
 * Pairs a name with a BigInteger. Both are fixed in the constructor and read back only through the
 * getters.
 */
package app.core;

import java.math.BigInteger;

public class NamedValue {

    private final String name;
    private final BigInteger value;

    public NamedValue(String name, BigInteger value) {
        this.name = name;
        this.value = value;
    }

    public BigInteger getValue() {
        return this.value;
    }
    public String getName() {
        return this.name;
    }
}
