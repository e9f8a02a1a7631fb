/*
 * Registers alternate names in the supplied AliasRegistry, mapping alias strings from the string
 * table onto a few implementation strings, so lookups by any of these aliases resolve to a shared
 * target.
 */
package app.core;

public class AlgorithmAliases extends AliasBase {

    @Override
    public void configure(AliasRegistry registry) {
        String alias1 = StringTable.getString(20107);
        String impl1 = StringTable.getString(20108);
        registry.addAlias(alias1, impl1);
        // Several aliases reuse impl1 or impl2, so one implementation is reachable under more than
        // one name.
        registry.addAlias(StringTable.getString(20109), impl1);
        String alias2 = StringTable.getString(20110);
        String impl2 = StringTable.getString(20111);
        registry.addAlias(alias2, impl2);
        registry.addAlias(StringTable.getString(20112), impl1);
        registry.addAlias(StringTable.getString(20113), StringTable.getString(20114));
        registry.addAlias(StringTable.getString(20115), impl2);
        registry.addAlias(StringTable.getString(20116), StringTable.getString(20117));
    }
}
