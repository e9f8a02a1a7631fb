/*
 * Registers provider class names with a ConfigBuilder. Each class name is the fully qualified name
 * of Provider plus a suffix from StringTable. The method puts key, IV and nonce classes through
 * put, then puts the same three for one algorithm through putAlgorithm. It then adds three named
 * entries of two classes each through addEntries, and gives each entry a key type through
 * addKeyType.
 */
package app.core;

public class ProviderConfigurator extends PluginBase {

    /**
     * Computed once at class load; every registered class name starts with it.
     */
    private static final String providerName = Provider.class.getName();

    @Override
    public void configure(ConfigBuilder builder) {
        String keySuffix = StringTable.lookup(24614);
        String keyClass = providerName + keySuffix;
        builder.put(StringTable.lookup(24615), keyClass);
        String ivSuffix = StringTable.lookup(24616);
        String ivClass = providerName + ivSuffix;
        builder.put(StringTable.lookup(24617), ivClass);
        String nonceSuffix = StringTable.lookup(24618);
        String nonceClass = providerName + nonceSuffix;
        builder.put(StringTable.lookup(24619), nonceClass);
        AttributeKey algorithmKey = AttributeKeys.ALGORITHM_KEY;
        // Reuses the key suffix, so this string equals keyClass.
        String algorithmKeyClass = providerName + keySuffix;
        String algorithmName = StringTable.lookup(24620);
        builder.putAlgorithm(algorithmName, algorithmKey, algorithmKeyClass);
        builder.putAlgorithm(algorithmName, AttributeKeys.ALGORITHM_IV, providerName + ivSuffix);
        builder.putAlgorithm(algorithmName, AttributeKeys.ALGORITHM_NONCE, providerName + nonceSuffix);
        String firstEntryClass = providerName + StringTable.lookup(24621);
        String firstEntrySecondClass = providerName + StringTable.lookup(24622);
        String firstEntryName = StringTable.lookup(24623);
        this.addEntries(builder, firstEntryName, firstEntryClass, firstEntrySecondClass);
        String secondEntryClass = providerName + StringTable.lookup(24624);
        String secondEntrySecondClass = providerName + StringTable.lookup(24625);
        String secondEntryName = StringTable.lookup(24626);
        this.addEntries(builder, secondEntryName, secondEntryClass, secondEntrySecondClass);
        String thirdEntryClass = providerName + StringTable.lookup(24627);
        String thirdEntrySecondClass = providerName + StringTable.lookup(24628);
        String thirdEntryName = StringTable.lookup(24629);
        this.addEntries(builder, thirdEntryName, thirdEntryClass, thirdEntrySecondClass);
        // Each addKeyType call pairs an entry name with its own key type, and all of them run
        // after the addEntries calls.
        this.addKeyType(builder, firstEntryName, AttributeKeys.KEY_TYPE_1);
        this.addKeyType(builder, secondEntryName, AttributeKeys.KEY_TYPE_2);
        this.addKeyType(builder, thirdEntryName, AttributeKeys.KEY_TYPE_3);
    }
}
