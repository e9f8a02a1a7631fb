package app.core;

/**
 * Every instance passes the same two names and the sizes 32 and 16 to AlgorithmInfo.
 */
public class SizedCipher extends AlgorithmInfo implements AlgorithmMarker
{

    public SizedCipher()
    {
        super(EncryptedStrings.get(15512), 32, EncryptedStrings.get(15513), 16);
    }

}
