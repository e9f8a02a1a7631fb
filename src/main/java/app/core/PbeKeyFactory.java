/*
 * Key factory set up with a table-loaded algorithm name and AlgorithmTypes.pkcs12Type.
 */
package app.core;

public class PbeKeyFactory
    extends BaseKeyFactory
{
    public PbeKeyFactory()
    {
        super(StringTable.get(7359), AlgorithmTypes.pkcs12Type);
    }
}
