/*
 * Fills a Registry with entries in a fixed order. It first makes two direct string puts. It then
 * makes four addAlgorithm calls, each with three StringTable strings and one ASN1Integer from
 * PkcsAlgorithm. Last comes one addParams call that pairs PkcsAlgorithm.algorithmE with a string
 * and a fresh ParamSpec. Nothing is kept on the instance between calls.
 */
package app.core;

public class AlgorithmConfigurer
    extends ConfigurerBase
{
    public AlgorithmConfigurer()
    {
    }

    @Override
    public void configure(Registry provider)
    {
        provider.put(StringTable.lookup(19023), StringTable.lookup(19024));
        provider.put(StringTable.lookup(19025), StringTable.lookup(19026));

        ASN1Integer algorithmA = PkcsAlgorithm.algorithmA;
        addAlgorithm(provider, StringTable.lookup(19027), StringTable.lookup(19028), StringTable.lookup(19029), algorithmA);
        ASN1Integer algorithmB = PkcsAlgorithm.algorithmB;
        addAlgorithm(provider, StringTable.lookup(19030), StringTable.lookup(19031), StringTable.lookup(19032), algorithmB);
        ASN1Integer algorithmC = PkcsAlgorithm.algorithmC;
        addAlgorithm(provider, StringTable.lookup(19033), StringTable.lookup(19034), StringTable.lookup(19035), algorithmC);
        ASN1Integer algorithmD = PkcsAlgorithm.algorithmD;
        addAlgorithm(provider, StringTable.lookup(19036), StringTable.lookup(19037), StringTable.lookup(19038), algorithmD);

        ParamSpec paramsSpec = new ParamSpec();
        addParams(provider, PkcsAlgorithm.algorithmE, StringTable.lookup(19039), paramsSpec);

    }
}
