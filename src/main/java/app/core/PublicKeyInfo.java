/*
 * Builds a BaseStructure from an extension, a tagged object, a raw encoding, a PublicKey or an
 * X509Certificate, turning each into the SequenceReader the superclass constructor takes. Keys and
 * certificates go through the static helpers. These parse the key encoding, build a BaseStructure
 * and return its ASN.1 form. Any failure in a helper is rethrown as the checked exception its
 * constructor declares.
 */
package app.core;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.PublicKey;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;

public class PublicKeyInfo extends BaseStructure {

    public PublicKeyInfo(ExtensionOid obj) {
        super((SequenceReader) obj.getSequence());
    }

    public PublicKeyInfo(TaggedObject obj) {
        super((SequenceReader) obj.getObject());
    }

    public PublicKeyInfo(PublicKey key) throws InvalidKeyException {
        super(fromPublicKey(key));
    }

    public PublicKeyInfo(X509Certificate certificate) throws CertificateParsingException {
        super(fromCertificate(certificate));
    }

    public PublicKeyInfo(byte[] raw) throws IOException {
        // If the decoded top-level object is not a SequenceReader, the cast throws
        // ClassCastException rather than IOException.
        super((SequenceReader) ObjectReader.readObject(raw));
    }

    private static SequenceReader fromCertificate(X509Certificate certificate) throws CertificateParsingException {
        try {
            KeyEncoding key;
            // A certificate of any version other than 3 skips the extension lookup and always uses
            // its encoded public key.
            if (certificate.getVersion() != 3) {
                TbsBuilder builder = new TbsBuilder(CertificateUtil.getTbs(certificate));
                key = KeyEncoding.parse(certificate.getPublicKey().getEncoded());
                return (SequenceReader) new BaseStructure(key, new SignatureInfo(builder),
                        certificate.getSerialNumber()).toAsn1Primitive();
            }
            TbsBuilder builder = new TbsBuilder(CertificateUtil.getTbs(certificate));
            // prefer the key identifier extension when the certificate carries one
            byte[] extBytes = certificate.getExtensionValue(ExtensionOid.subjectKeyIdentifier.getId());
            if (extBytes != null) {
                // The extension bytes are parsed as an EncodableValue, and its key info replaces
                // the parsed public key.
                EncodableValue value = (EncodableValue) ObjectReader.readObject(extBytes);
                return (SequenceReader) new BaseStructure(value.getKeyInfo(), new SignatureInfo(builder),
                        certificate.getSerialNumber()).toAsn1Primitive();
            }
            // A version 3 certificate without the extension falls back to the same encoded-key
            // path as other versions.
            key = KeyEncoding.parse(certificate.getPublicKey().getEncoded());
            return (SequenceReader) new BaseStructure(key, new SignatureInfo(builder), certificate.getSerialNumber()).toAsn1Primitive();
        } catch (Exception e) {
            // Every failure, cast errors included, is reported as CertificateParsingException with
            // the exception text appended.
            throw new CertificateParsingException(StringTable.getString(24791) + e.toString());
        }
    }

    private static SequenceReader fromPublicKey(PublicKey key) throws InvalidKeyException {
        try {
            KeyEncoding info = KeyEncoding.parse(key.getEncoded());
            // Only the key encoding is supplied here, with no signature info or serial number.
            return (SequenceReader) new BaseStructure(info).toAsn1Primitive();
        } catch (Exception e) {
            throw new InvalidKeyException(StringTable.getString(24792) + e);
        }
    }
}
