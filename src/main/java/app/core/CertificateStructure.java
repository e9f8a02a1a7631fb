/*
 * Wraps an inner ASN.1 sequence of a serial identifier, a name and an optional tagged third
 * element, and converts between it and an outer sequence that prefixes version 0. The public
 * constructor builds the inner sequence directly. getInstance parses the outer form through the
 * private constructor, which checks the version and keeps element 1 as the inner sequence. The
 * getters read positions 0, 1 and 2 of that inner sequence.
 */
package app.core;

public class CertificateStructure extends Asn1Encodable {

    SequenceReader sequence;

    public CertificateStructure(Asn1Identifier serial, Name name, Encodable obj) {
        VectorBuilder extEnc = new VectorBuilder();
        extEnc.add(serial);
        extEnc.add(name.toAsn1Primitive());
        // The third element gets tag number 0 and the false flag, matching the false flag
        // getExtensions passes when reading it back.
        extEnc.add(new TaggedField(false, 0, obj));
        sequence = new EncodedSequence(extEnc);
    }

    private CertificateStructure(SequenceReader sequence) {
        // only version 0 is accepted
        if (((ASN1Long) sequence.getObjectAt(0)).getValue().intValue() != 0) {
            throw new IllegalArgumentException(StringTable.getString(23818));
        }
        // Element 1 of the outer sequence becomes the inner sequence that the getters index and
        // that toAsn1Primitive writes back.
        this.sequence = SequenceReader.getInstance(sequence.getObjectAt(1));
    }

    public static CertificateStructure getInstance(Object obj) {
        if (obj instanceof CertificateStructure) {
            return (CertificateStructure) obj;
        } else if (obj != null) {
            return new CertificateStructure(SequenceReader.getInstance(obj));
        }
        return null;
    }

    public Name getName() {
        return Name.getInstance(sequence.getObjectAt(1));
    }

    public Asn1Identifier getSerialNumber() {
        return Asn1Identifier.getInstance(sequence.getObjectAt(0));
    }

    public EncodableValue getExtensions() {
        // The tagged third element is optional, so a two-element inner sequence yields null.
        if (sequence.size() == 3) {
            return EncodableValue.getInstance(AbstractTaggedObject.getInstance(sequence.getObjectAt(2)), false);
        }
        return null;
    }

    @Override
    public Asn1Primitive toAsn1Primitive() {
        VectorBuilder extVector = new VectorBuilder();
        // Re-adds the version 0 prefix, giving the output the same outer shape the private
        // constructor parses.
        extVector.add(new ASN1Long(0L));
        extVector.add(sequence);
        return new EncodedSequence(extVector);
    }
}
