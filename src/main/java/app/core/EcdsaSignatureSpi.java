/*
 * JCA Signature engine that hashes input with Sha256Digest and signs or verifies with EcdsaSigner,
 * using a fixed 64-byte signature made of two 32-byte big-endian halves. Each init method resets
 * the digest and puts the signer into sign or verify mode, and both reject keys whose order is
 * longer than 256 bits. engineSign and engineVerify take the hash out of the digest and pass it to
 * the signer. Every parameter getter and setter throws UnsupportedOperationException.
 */
package app.core;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.security.spec.AlgorithmParameterSpec;

public class EcdsaSignatureSpi extends SignatureSpi implements SignerSpi, ParamSpi {
    /**
     * halfLength is computed from this value by the field initializer, giving 32; changing
     * signatureLength later would not update it.
     */
    private int signatureLength = 64;
    private int halfLength = signatureLength / 2;

    /**
     * Collects message bytes between init and sign or verify; each init resets it.
     */
    private ByteSink2 digest;
    private SignerAlgorithm signer;

    public EcdsaSignatureSpi() {
        this.digest = new Sha256Digest();
        this.signer = new EcdsaSigner();
    }

    /**
     * Keys that implement ParamsKey supply their parameters directly; any other key is converted
     * by KeyConverter.convert.
     */
    static BaseConfig extractKeyParameters(PublicKey publicKey) throws InvalidKeyException {
        if (publicKey instanceof ParamsKey) {
            ParamsKey key = (ParamsKey) publicKey;
            return key.getParameters();
        } else {
            return KeyConverter.convert(publicKey);
        }
    }

    @Override
    protected Object engineGetParameter(String str) {
        throw new UnsupportedOperationException(StringTable.get(24922));
    }

    @Override
    protected void engineInitSign(PrivateKey privateKey) throws InvalidKeyException {
        // Only PrivateKeyMarker keys are accepted; anything else is rejected before conversion.
        if (!(privateKey instanceof PrivateKeyMarker)) {
            throw new InvalidKeyException(StringTable.get(24924));
        }
        ConfiguredBase signerKeyParameters = (ConfiguredBase) KeyConverter.convertPrivateKey(privateKey);
        // Each signature half holds 32 bytes, which is 256 bits, so a key with a longer order is
        // refused because its signature values might not fit.
        if (signerKeyParameters.getConfig().getOrder().bitLength() > 256) {
            throw new InvalidKeyException(StringTable.get(24923));
        }
        this.digest.reset();
        // SignatureSpi sets appRandom when initSign is given a SecureRandom. When it is present it
        // is bundled with the key in ParametersWrapper; otherwise the signer gets the bare key
        // parameters.
        SecureRandom secureRandom = this.appRandom;
        if (secureRandom != null) {
            this.signer.init(true, new ParametersWrapper(signerKeyParameters, secureRandom));
        } else {
            this.signer.init(true, signerKeyParameters);
        }
    }

    @Override
    protected void engineInitVerify(PublicKey publicKey) throws InvalidKeyException {
        ConfiguredBase verifierKeyParameters;
        // PublicKeyMarker keys are unpacked directly. Any other key is parsed again from its
        // encoded form, and any failure in that chain becomes InvalidKeyException.
        if (publicKey instanceof PublicKeyMarker) {
            verifierKeyParameters = (ConfiguredBase) extractKeyParameters(publicKey);
        } else {
            try {
                verifierKeyParameters = (ConfiguredBase) KeyConverter.convert(KeyInfoDecoder.decode(KeyInfoFactory.parse(publicKey.getEncoded())));
            } catch (Exception e) {
                throw new InvalidKeyException(StringTable.get(24926));
            }
        }
        if (verifierKeyParameters.getConfig().getOrder().bitLength() > 256) {
            throw new InvalidKeyException(StringTable.get(24925));
        }
        // Clearing the digest keeps bytes fed before this init out of the verified message.
        this.digest.reset();
        this.signer.init(false, verifierKeyParameters);
    }

    @Override
    protected void engineSetParameter(String str, Object obj) {
        throw new UnsupportedOperationException(StringTable.get(24927));
    }

    @Override
    protected void engineSetParameter(AlgorithmParameterSpec algorithmParameterSpec) {
        throw new UnsupportedOperationException(StringTable.get(24928));
    }

    @Override
    protected byte[] engineSign() throws SignatureException {
        // The full digest output is written at offset 0 and becomes the hash passed to the signer.
        byte[] hash = new byte[this.digest.getDigestLength()];
        this.digest.transferBytes(hash, 0);
        try {
            byte[] signature = new byte[this.signatureLength];
            BigInteger[] generateSignatureResult = this.signer.generateSignature(hash);
            // toByteArray uses two's complement, so a value with its top bit set gains a leading
            // 0x00. For example, a 32-byte value starting with 0x80 becomes 33 bytes, and the else
            // branch drops that byte so 32 bytes land at offset 32 - 32 = 0. A 31-byte value is
            // right-aligned at offset 1, leaving one leading zero byte.
            byte[] firstBytes = generateSignatureResult[0].toByteArray();
            byte[] secondBytes = generateSignatureResult[1].toByteArray();
            // The second component fills the first half, the first component the second half; a sign byte is skipped.
            if (secondBytes[0] != 0) {
                System.arraycopy(secondBytes, 0, signature, this.halfLength - secondBytes.length, secondBytes.length);
            } else {
                System.arraycopy(secondBytes, 1, signature, this.halfLength - (secondBytes.length - 1), secondBytes.length - 1);
            }
            if (firstBytes[0] != 0) {
                System.arraycopy(firstBytes, 0, signature, this.signatureLength - firstBytes.length, firstBytes.length);
            } else {
                System.arraycopy(firstBytes, 1, signature, this.signatureLength - (firstBytes.length - 1), firstBytes.length - 1);
            }
            return signature;
        } catch (Exception e) {
            // Any failure, including an arraycopy index error from a value too long for its half,
            // is rethrown as SignatureException carrying only the exception's text.
            throw new SignatureException(e.toString());
        }
    }

    @Override
    protected void engineUpdate(byte b) throws SignatureException {
        this.digest.writeByte(b);
    }

    @Override
    protected void engineUpdate(byte[] data, int offset, int length) throws SignatureException {
        this.digest.writeBytes(data, offset, length);
    }

    @Override
    protected boolean engineVerify(byte[] signature) throws SignatureException {
        byte[] hash = new byte[this.digest.getDigestLength()];
        BigInteger secondValue;
        BigInteger firstValue;
        this.digest.transferBytes(hash, 0);
        try {
            // head is bytes 0 to 31 and tail is bytes 32 to 63, each read as an unsigned
            // big-endian number. tail becomes the first value and head the second, matching the
            // layout engineSign writes.
            byte[] tail = new byte[this.halfLength];
            byte[] head = new byte[this.halfLength];
            // A signature shorter than 64 bytes makes arraycopy throw, which becomes
            // SignatureException; any bytes after the first 64 are ignored.
            System.arraycopy(signature, 0, head, 0, this.halfLength);
            System.arraycopy(signature, this.halfLength, tail, 0, this.halfLength);
            BigInteger[] values = new BigInteger[2];
            values[0] = new BigInteger(1, tail);
            firstValue = values[0];
            BigInteger headValue = new BigInteger(1, head);
            values[1] = headValue;
            secondValue = headValue;
        } catch (Exception e) {
            throw new SignatureException(StringTable.get(24929));
        }
        // This call is outside the try block, so exceptions from the signer are not wrapped into
        // SignatureException here.
        return this.signer.verifySignature(hash, firstValue, secondValue);
    }
}
