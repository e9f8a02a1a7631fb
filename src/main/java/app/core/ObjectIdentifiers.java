/*
 * Collects fourteen algorithm identifiers as interface constants, which are implicitly public
 * static final: the first thirteen alias SignerSpi.oid01 to oid13.
 */
package app.core;

public interface ObjectIdentifiers {
    AlgorithmIdentifier algorithmId01 = SignerSpi.oid01;
    AlgorithmIdentifier algorithmId02 = SignerSpi.oid02;
    AlgorithmIdentifier algorithmId03 = SignerSpi.oid03;
    AlgorithmIdentifier algorithmId04 = SignerSpi.oid04;
    AlgorithmIdentifier algorithmId05 = SignerSpi.oid05;
    AlgorithmIdentifier algorithmId06 = SignerSpi.oid06;
    AlgorithmIdentifier algorithmId07 = SignerSpi.oid07;
    AlgorithmIdentifier algorithmId08 = SignerSpi.oid08;
    AlgorithmIdentifier algorithmId09 = SignerSpi.oid09;
    AlgorithmIdentifier algorithmId10 = SignerSpi.oid10;
    AlgorithmIdentifier algorithmId11 = SignerSpi.oid11;
    AlgorithmIdentifier algorithmId12 = SignerSpi.oid12;
    AlgorithmIdentifier algorithmId13 = SignerSpi.oid13;
    /**
     * The only computed constant: built when the interface is initialised by branching
     * SignerSpi.oidBase with a suffix taken from StringTable.
     */
    AlgorithmIdentifier algorithmId14 = SignerSpi.oidBase.branch(StringTable.get(11002));
}
