/*
 * Carries a key and an optional IV as a cipher parameter spec. The key comes either from the
 * caller's byte array or from BlockCipherEngine2.tableForName for an algorithm name. The OID
 * constructor first looks that name up in a five-entry static map. The IV is copied in, and both
 * getters hand out copies.
 */
package app.core;

import org.bouncycastle.util.Arrays;
import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;
import java.util.Map;

public class KeyIvSpec implements AlgorithmParameterSpec {
    private static Map ALGORITHM_NAMES;

    static {
        HashMap names = new HashMap();
        ALGORITHM_NAMES = names;
        names.put(AlgorithmIds.variantA, StringTable.get(14913));
        ALGORITHM_NAMES.put(AlgorithmIds.variantB, StringTable.get(14914));
        ALGORITHM_NAMES.put(AlgorithmIds.variantC, StringTable.get(14915));
        ALGORITHM_NAMES.put(AlgorithmIds.variantD, StringTable.get(14916));
        ALGORITHM_NAMES.put(DefaultAlgorithm.id, StringTable.get(14917));
    }

    private byte[] iv;
    private byte[] key;

    public KeyIvSpec(limgu algorithmOid, byte[] iv) {
        this(algorithmName(algorithmOid));
        this.iv = Arrays.clone(iv);
    }

    public KeyIvSpec(String algorithm) {
        this.iv = null;
        this.key = null;
        this.key = BlockCipherEngine2.tableForName(algorithm);
    }

    public KeyIvSpec(String algorithm, byte[] iv) {
        this(algorithm);
        // A null iv throws NullPointerException on iv.length, while the OID constructor clones and
        // so leaves iv null.
        this.iv = new byte[iv.length];
        System.arraycopy(iv, 0, this.iv, 0, iv.length);
    }

    public KeyIvSpec(byte[] key) {
        this.iv = null;
        this.key = null;
        this.key = new byte[key.length];
        System.arraycopy(key, 0, this.key, 0, key.length);
    }

    public KeyIvSpec(byte[] key, byte[] iv) {
        this(key);
        this.iv = new byte[iv.length];
        System.arraycopy(iv, 0, this.iv, 0, iv.length);
    }

    /**
     * An OID missing from the map throws IllegalArgumentException here, before the chained
     * constructor sets any field.
     */
    private static String algorithmName(limgu oid) {
        String rc = (String) ALGORITHM_NAMES.get(oid);
        if (rc == null) {
            throw new IllegalArgumentException(StringTable.get(14918) + oid);
        }
        return rc;
    }

    public byte[] getIv() {
        // Bouncy Castle's clone returns null for null, so getIv returns null when no IV was given.
        return Arrays.clone(this.iv);
    }

    public byte[] getKey() {
        return Arrays.clone(this.key);
    }
}
