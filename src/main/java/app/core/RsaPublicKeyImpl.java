/*
 * RSA public key made of a modulus, a public exponent and an algorithm identifier that defaults to
 * rsaEncryption with NULL parameters. Built from a SubjectPublicKeyInfo it takes that structure's
 * identifier. Built from another RSA key, a key spec or key parameters, it keeps the default.
 * getEncoded rebuilds the SubjectPublicKeyInfo from these fields on each call. Java serialization
 * writes the two numbers and writes the identifier's encoding only when it differs from the
 * default.
 */
package app.core;

import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.jcajce.provider.asymmetric.util.KeyUtil;
import org.bouncycastle.util.Strings;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;

public class RsaPublicKeyImpl
        implements RSAPublicKey {
    static final long serialVersionUID = 0;
    /**
     * Shared by each key built without its own identifier. It is also the fallback when a
     * serialized key carries none.
     */
    private static final AlgorithmIdentifier defaultAlgId;

    static {
        StringTable.obpci(RsaPublicKeyImpl.class, 1137);
        defaultAlgId = new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption, DERNull.INSTANCE);
    }

    /**
     * Transient, so default serialization skips it; writeObject and readObject carry it by hand as
     * encoded bytes.
     */
    transient private AlgorithmIdentifier algId = defaultAlgId;
    private BigInteger modulus;
    private BigInteger publicExponent;

    RsaPublicKeyImpl(
            SubjectPublicKeyInfo algId) {
        initFromSequence(algId);
    }

    RsaPublicKeyImpl(RSAPublicKey key) {
        this.modulus = key.getModulus();
        this.publicExponent = key.getPublicExponent();
    }

    RsaPublicKeyImpl(
            RSAPublicKeySpec spec) {
        this.modulus = spec.getModulus();
        this.publicExponent = spec.getPublicExponent();
    }

    RsaPublicKeyImpl(RSAKeyParameters key) {
        this.modulus = key.getModulus();
        this.publicExponent = key.getExponent();
    }

    /**
     * Deserializing skips field initializers, so algId would stay null here; both branches set it.
     * When the writer stored nothing, readObject meets the end of the custom data and throws, and
     * the catch puts the default back.
     */
    private void restoreAlgId(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();

        try {
            algId = AlgorithmIdentifier.getInstance(in.readObject());
        } catch (Exception e) {
            algId = defaultAlgId;
        }
    }

    private void writeAlgId(ObjectOutputStream out)
            throws IOException {
        out.defaultWriteObject();

        // Nothing is written for the default identifier; the reader depends on that empty case to
        // choose the default.
        if (!algId.equals(defaultAlgId)) {
            out.writeObject(algId.getEncoded());
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        restoreAlgId(in);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        writeAlgId(out);
    }

    /**
     * parsePublicKey reads the key bit string as an ASN.1 structure. Fields are set only after
     * parsing succeeds, and bytes that do not parse become an IllegalArgumentException.
     */
    private void initFromSequence(SubjectPublicKeyInfo keyInfo) {
        try {
            org.bouncycastle.asn1.pkcs.RSAPublicKey rsaPubStructure = org.bouncycastle.asn1.pkcs.RSAPublicKey.getInstance(keyInfo.parsePublicKey());
            this.algId = keyInfo.getAlgorithmId();
            this.modulus = rsaPubStructure.getModulus();
            this.publicExponent = rsaPubStructure.getPublicExponent();
        } catch (IOException e) {
            throw new IllegalArgumentException(StringTable.eyijj(17951));
        }
    }

    /**
     * compare this RSA public key with another object.
     *
     * @param o the other object
     * @return the result of the comparison
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof RSAPublicKey)) {
            return false;
        }

        RSAPublicKey key = (RSAPublicKey) o;

        // Equal to any RSAPublicKey with the same modulus and exponent, whatever its class or
        // identifier. hashCode mixes the same two values, so equal keys hash alike.
        return !(!getModulus().equals(key.getModulus()) || !getPublicExponent().equals(key.getPublicExponent()));

    }

    @Override
    public String getAlgorithm() {
        return StringTable.eyijj(17952);
    }

    @Override
    public byte[] getEncoded() {
        // Uses the stored identifier, so a key read from a SubjectPublicKeyInfo encodes back with
        // that same identifier.
        return KeyUtil.getEncodedSubjectPublicKeyInfo(algId, new org.bouncycastle.asn1.pkcs.RSAPublicKey(this.getModulus(), this.getPublicExponent()));
    }

    @Override
    public String getFormat() {
        return StringTable.eyijj(17953);
    }

    @Override
    public BigInteger getModulus() {
        return modulus;
    }

    @Override
    public BigInteger getPublicExponent() {
        return publicExponent;
    }

    /**
     * Return a hashCode for this RSA public key.
     *
     * @return the hashCode
     */
    @Override
    public int hashCode() {
        return getModulus().hashCode() ^ getPublicExponent().hashCode();
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        String nl = Strings.lineSeparator();

        // The first two lines show the modulus and exponent as formatted by HexUtil. The last two
        // repeat them in plain base 16.
        buf.append(StringTable.eyijj(17954)).append(HexUtil.formatModulus(getModulus())).append(StringTable.eyijj(17955));
        buf.append(StringTable.eyijj(17956)).append(HexUtil.formatExponent(getPublicExponent())).append(StringTable.eyijj(17955)).append(nl);
        buf.append(StringTable.eyijj(17957)).append(this.getModulus().toString(16)).append(nl);
        buf.append(StringTable.eyijj(17958)).append(this.getPublicExponent().toString(16)).append(nl);

        return buf.toString();
    }
}
