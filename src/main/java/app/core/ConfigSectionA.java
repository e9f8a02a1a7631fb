/*
 * Fills the given Config with a fixed set of key/value entries, taking every key and value from
 * StringTable by number. The entries form groups. Each group opens with one standalone put,
 * followed by puts that reuse a shared value string and by ConfigBase helper calls that register
 * algorithm identifiers with parameter encoders, add aliases or add bundled entries. The last
 * group builds its keys by appending algorithm identifiers to a common prefix string.
 */
package app.core;

public class ConfigSectionA extends ConfigBase {
    @Override
    public void configure(Config config) {
        config.put(StringTable.get(11279), StringTable.get(11280));

        // s2 is the shared value for the rest of this group, including the two algorithm
        // registrations and the alias below.
        String s1 = StringTable.get(11281);
        String s2 = StringTable.get(11282);
        config.put(s1, s2);
        config.put(StringTable.get(11283),  s2);

        // identifier is kept in a local because it is passed to addAlias and appended to a key
        // further on.
        AlgorithmIdentifier identifier = Algorithms.algIdOne;
        addAlgorithm(config, identifier, s2, new ParamsEncoderA());
        addAlgorithm(config, Algorithms.algIdTwo, s2, new ParamsEncoderA());
        addAlias(config, identifier, s2);

        config.put(StringTable.get(11284), StringTable.get(11285));
        config.put(StringTable.get(11286), s2);
        config.put(StringTable.get(11287), s2);

        config.put(StringTable.get(11288), StringTable.get(11289));
        config.put(StringTable.get(11290), s2);
        config.put(StringTable.get(11291), s2);

        s1 = StringTable.get(11292);
        config.put(s1, StringTable.get(11293));
        s1 = StringTable.get(11294);
        // The key is the prefix string followed by the identifier's string form, so a change to
        // that form changes the key.
        config.put(s1 + identifier, s2);
        config.put(StringTable.get(11295), s2);
        config.put(s1 + Algorithms.algIdTen, s2);

        config.put(StringTable.get(11296), StringTable.get(11297));
        config.put(StringTable.get(11298), s2);
        // identifier is reassigned here; its earlier value has already been used in the keys
        // above.
        identifier = Algorithms.algIdThree;
        addAlgorithmEntries(config, StringTable.get(11299), StringTable.get(11300), StringTable.get(11301), identifier);

        config.put(StringTable.get(11302), StringTable.get(11303));

        String s3 = StringTable.get(11304);
        // From here s2 holds a different value, which the four ParamsEncoderB registrations and
        // their aliases share.
        s2 = StringTable.get(11305);
        config.put(s3, s2);
        config.put(StringTable.get(11306), s2);
        // These four identifiers stay in locals because the last group uses them again to build
        // keys.
        AlgorithmIdentifier id4 = DefaultAlgorithm.algIdFour;
        addAlgorithm(config, id4, s2, new ParamsEncoderB());
        AlgorithmIdentifier id5 = DefaultAlgorithm.algIdFive;
        addAlgorithm(config, id5, s2, new ParamsEncoderB());
        addAlias(config, id4, s2);
        AlgorithmIdentifier id6 = DefaultAlgorithm.algIdSix;
        addAlgorithm(config, id6, s2, new ParamsEncoderB());
        AlgorithmIdentifier id7 = DefaultAlgorithm.algIdSeven;
        addAlgorithm(config, id7, s2, new ParamsEncoderB());
        addAlias(config, id6, s2);

        config.put(StringTable.get(11307), StringTable.get(11308));
        config.put(StringTable.get(11309), s2);
        config.put(StringTable.get(11310), s2);

        config.put(StringTable.get(11311), StringTable.get(11312));
        s1 = StringTable.get(11313);
        // s6 is still used at the end, where two of the prefixed keys map to it.
        String s6 = StringTable.get(11314);
        config.put(s1, s6);
        config.put(StringTable.get(11315), s6);
        identifier = DefaultAlgorithm.algIdEight;
        addAlgorithmEntries(config, StringTable.get(11316), StringTable.get(11317), StringTable.get(11318), identifier);

        config.put(StringTable.get(11319), StringTable.get(11320));
        s1 = StringTable.get(11321);
        // s2 is reassigned once more, and this value (not the one used with the ParamsEncoderB
        // registrations) is what the last group maps two keys to.
        s2 = StringTable.get(11322);
        config.put(s1, s2);
        config.put(StringTable.get(11323), s2);
        identifier = DefaultAlgorithm.algIdNine;
        addAlgorithmEntries(config, StringTable.get(11324), StringTable.get(11325), StringTable.get(11326), identifier);

        config.put(StringTable.get(11327), StringTable.get(11328));

        config.put(StringTable.get(11329), StringTable.get(11330));
        // Each key is the same prefix used for the earlier prefixed keys plus one identifier; id5
        // and id4 map to s6, while id7 and id6 map to the current s2.
        String spk5 = StringTable.get(11294) + id5;
        String spk7 = StringTable.get(11294) + id7;
        String spk4 = StringTable.get(11294) + id4;
        String spk6 = StringTable.get(11294) + id6;
        config.put(spk5, s6);
        config.put(spk7, s2);
        config.put(spk4, s6);
        config.put(spk6, s2);
    }
}
