/*
 * Builds two static lookup tables once, when the class loads. One maps algorithm identifiers to
 * display names taken from StringTable, and the other maps those names back to identifiers.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

public final class AlgorithmNames
{
    private static Map<ObjectIdentifier, String> namesByAlgorithm = new HashMap<ObjectIdentifier, String>();
    static Map<String, ObjectIdentifier> algorithmsByName = new HashMap<String, ObjectIdentifier>();

    static
    {
        namesByAlgorithm.put(KnownAlgorithms.ALGORITHM_1, StringTable.get(12535));
        namesByAlgorithm.put(KnownAlgorithms.ALGORITHM_2, StringTable.get(12536));
        namesByAlgorithm.put(KnownAlgorithms.ALGORITHM_3, StringTable.get(12537));
        namesByAlgorithm.put(KnownAlgorithms.ALGORITHM_4, StringTable.get(12538));
        namesByAlgorithm.put(KnownAlgorithms.ALGORITHM_5, StringTable.get(12539));
        namesByAlgorithm.put(DefaultAlgorithm.ALGORITHM_6, StringTable.get(12540));

        // The reverse table holds five of the six entries. ALGORITHM_1 has a name but no entry
        // here, so looking up its name yields no identifier.
        algorithmsByName.put(StringTable.get(12536), KnownAlgorithms.ALGORITHM_2);
        algorithmsByName.put(StringTable.get(12537), KnownAlgorithms.ALGORITHM_3);
        algorithmsByName.put(StringTable.get(12538), KnownAlgorithms.ALGORITHM_4);
        algorithmsByName.put(StringTable.get(12539), KnownAlgorithms.ALGORITHM_5);
        algorithmsByName.put(StringTable.get(12540), DefaultAlgorithm.ALGORITHM_6);
    }

    /**
     * The private constructor blocks instances, so the class is used only through its static
     * tables.
     */
    private AlgorithmNames()
    {

    }
}
