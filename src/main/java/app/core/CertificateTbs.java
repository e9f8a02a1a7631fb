package app.core;

import java.util.Enumeration;

/**
 * Fields are encoded in the order of toASN1Primitive; names, subject, issuerUniqueId and
 * extensions are optional and carried as tagged elements 0 to 3.
 */
public class CertificateTbs extends ASN1Object {
    private ASN1Long version;
    private Names names;
    private Asn1Value serialNumber;
    private DirectoryName issuer;
    private DirectoryName subject;
    private Validity validity;
    private Asn1Value issuerUniqueId;
    private EncodableValue publicKeyInfo;
    private Asn1Value extensions;

    public CertificateTbs(
            Names names,
            Asn1Value serialNumber,
            DirectoryName issuer,
            DirectoryName subject,
            Validity validity,
            Asn1Value issuerUniqueId,
            EncodableValue publicKeyInfo,
            Asn1Value extensions)
    {
        // subject and issuerUniqueId must be given together or not at all
        if ((subject != null || (issuerUniqueId != null))
            && (subject == null || (issuerUniqueId == null)))
        {
            throw new IllegalArgumentException(
                StringTable.lookup(10335));
        }

        // The version is derived from names rather than passed in, so it always matches what
        // computeUsageBits reports for them (0 when names is null).
        this.version = new ASN1Long(computeUsageBits(names));
        this.names = names;
        this.issuer = issuer;
        this.subject = subject;
        this.serialNumber = serialNumber;
        this.validity = validity;
        this.issuerUniqueId = issuerUniqueId;
        this.publicKeyInfo = publicKeyInfo;
        this.extensions = extensions;
    }

    /**
     * Reads items by position. An optional field is recognised only because it is an
     * AbstractTaggedObject where an untagged item would otherwise be, so the index advances one
     * extra step each time one is present.
     */
    private CertificateTbs(SequenceReader sequenceReader) {
        int i;
        version = (ASN1Long) sequenceReader.getObjectAt(0);
        {
            Encodable objectAt = sequenceReader.getObjectAt(1);
            if (objectAt instanceof AbstractTaggedObject) {
                names = Names.fromTagged((AbstractTaggedObject) objectAt, false);
                objectAt = sequenceReader.getObjectAt(2);
                // Names took slot 1, so the serial number is at 2 and the issuer at 3.
                i = 3;
            } else {
                i = 2;
            }
            serialNumber = Asn1Value.fromEncodable(objectAt);
        }
        int i2 = i + 1;
        issuer = DirectoryName.fromEncodable(sequenceReader.getObjectAt(i));
        int i3 = i2 + 1;
        Encodable objectAt2 = sequenceReader.getObjectAt(i2);
        if (objectAt2 instanceof AbstractTaggedObject) {
            subject = DirectoryName.fromTagged((AbstractTaggedObject) objectAt2, false);
            objectAt2 = sequenceReader.getObjectAt(i3);
            i3++;
        }
        validity = Validity.fromEncodable(objectAt2);
        int i4 = i3 + 1;
        Encodable objectAt3 = sequenceReader.getObjectAt(i3);
        if (objectAt3 instanceof AbstractTaggedObject) {
            issuerUniqueId = Asn1Value.fromTagged((AbstractTaggedObject) objectAt3, false);
            objectAt3 = sequenceReader.getObjectAt(i4);
            i4++;
        }
        publicKeyInfo = EncodableValue.fromEncodable(objectAt3);
        // Extensions are read only when items remain after the public key info. Anything left at
        // that point must be tagged, or the cast fails.
        if (sequenceReader.size() > i4) {
            extensions = Asn1Value.fromTagged((AbstractTaggedObject) sequenceReader.getObjectAt(i4), false);
        }
    }

    /**
     * Example: names holding tagged [2] and no secondary names gives 1. Any tagged [3] gives 3 and
     * stops the scan, so a later [2] cannot lower it. A tagged [1] among the secondary names also
     * gives 3. Null names gives 0.
     */
    public static int computeUsageBits(Names names) {
        int i;
        AbstractTaggedObject abstractTaggedObject;
        int i2 = 0;
        if (names == null) {
            return 0;
        }
        Enumeration objects = names.getSequence().getObjects();
        while (true) {
            if (!objects.hasMoreElements()) {
                break;
            }
            Object nextElement = objects.nextElement();
            if (nextElement instanceof AbstractTaggedObject) {
                abstractTaggedObject = (AbstractTaggedObject) nextElement;
                if (abstractTaggedObject.getTagNo() == 2) {
                    i2 = 1;
                } else if (abstractTaggedObject.getTagNo() == 3) {
                    i2 = 3;
                    break;
                }
            }
        }
        // When secondary names exist but none is tagged [1], the result from the first scan
        // stands.
        if (names.getSecondaryNames() == null) {
            i = i2;
        } else {
            Enumeration objects2 = names.getSecondaryNames().getObjects();
            while (true) {
                if (objects2.hasMoreElements()) {
                    Object nextElement2 = objects2.nextElement();
                    if ((nextElement2 instanceof AbstractTaggedObject) && ((AbstractTaggedObject) nextElement2).getTagNo() == 1) {
                        i = 3;
                        break;
                    }
                } else {
                    i = i2;
                    break;
                }
            }
        }
        return i;
    }

    /**
     * An existing instance is returned as is, and null gives null.
     */
    public static CertificateTbs fromObject(Object obj) {
        if (obj instanceof CertificateTbs) {
            return (CertificateTbs) obj;
        }
        if (obj != null) {
            return new CertificateTbs(SequenceReader.fromObject(obj));
        }
        return null;
    }

    public static CertificateTbs fromTagged(AbstractTaggedObject abstractTaggedObject, boolean z) {
        return fromObject(SequenceReader.fromTagged(abstractTaggedObject, z));
    }

    public Asn1Value getIssuerUniqueId() {
        return issuerUniqueId;
    }

    public DirectoryName getIssuer() {
        return issuer;
    }

    public Validity getValidity() {
        return validity;
    }

    public DirectoryName getSubject() {
        return subject;
    }

    public Asn1Value getSerialNumber() {
        return serialNumber;
    }

    public Names getNames() {
        return names;
    }

    public Asn1Value getExtensions() {
        return extensions;
    }

    public ASN1Long getVersion() {
        return version;
    }

    public EncodableValue getPublicKeyInfo() {
        return publicKeyInfo;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        VectorBuilder vectorBuilder = new VectorBuilder();
        vectorBuilder.add(version);
        if (names != null) {
            vectorBuilder.add(new TaggedElement(false, 0, names));
        }
        vectorBuilder.add(serialNumber);
        vectorBuilder.add(issuer);
        if (subject != null) {
            vectorBuilder.add(new TaggedElement(false, 1, subject));
        }
        vectorBuilder.add(validity);
        if (issuerUniqueId != null) {
            vectorBuilder.add(new TaggedElement(false, 2, issuerUniqueId));
        }
        vectorBuilder.add(publicKeyInfo);
        if (extensions != null) {
            vectorBuilder.add(new TaggedElement(false, 3, extensions));
        }
        return new DERSequence(vectorBuilder);
    }
}
