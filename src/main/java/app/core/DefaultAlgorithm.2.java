/*
 * BaseAlgorithm configured with a StringTable name, a new KeyProvider and a new DefaultParams.
 */
package app.core;

public class DefaultAlgorithm extends BaseAlgorithm {
    public DefaultAlgorithm() {
        super(StringTable.get(11379), new KeyProvider(), new DefaultParams());
    }
}
