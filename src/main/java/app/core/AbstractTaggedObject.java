package app.core;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Exception;

/**
 * Base class for an ASN.1 tagged object: a tag number paired with the object it tags.
 */
public abstract class AbstractTaggedObject extends app.core.Asn1Primitive
        implements TaggedObjectParser {
    int tagNo;
    boolean indefinite = false;
    boolean explicit = true;
    Encodable object = null;

    /**
     * @param explicit true if the object is explicitly tagged.
     * @param tagNo    the tag number for this object.
     * @param object     the tagged object.
     */
    public AbstractTaggedObject(boolean explicit, int tagNo, Encodable object) {
        // A Marker object is always tagged explicitly, whatever explicit flag the caller passes.
        if (object instanceof app.core.Marker) {
            this.explicit = true;
        } else {
            this.explicit = explicit;
        }

        this.tagNo = tagNo;
        if (!this.explicit) {
            boolean constructed = object.toAsn1Object() instanceof SetObject;
        }

        this.object = object;
    }

    /**
     * Return the base object of the passed tagged object; only explicit tagging is accepted.
     *
     * @param obj      the tagged object.
     * @param explicit explicitly tagged object required.
     * @return AbstractTaggedObject
     */
    public static AbstractTaggedObject getInstance(
            AbstractTaggedObject obj,
            boolean explicit) {
        // Only explicit tagging is accepted. Asking for implicit tagging always throws
        // IllegalArgumentException.
        if (!explicit) {
            throw new IllegalArgumentException(StringTable.eyijj(22726));
        }

        // If the base object is not itself an AbstractTaggedObject, the cast throws
        // ClassCastException.
        return (AbstractTaggedObject) obj.getBaseObject();
    }

    /**
     * Return an instance of AbstractTaggedObject from the passed in object.
     *
     * @param obj the object required to be an AbstractTaggedObject.
     * @return AbstractTaggedObject
     * @throws IllegalArgumentException if the object cannot be converted.
     */
    public static AbstractTaggedObject getInstance(Object obj) {
        // Null passes through and is returned as null. Byte arrays are parsed, and any other type
        // is rejected.
        if (obj != null && !(obj instanceof AbstractTaggedObject)) {
            if (obj instanceof byte[]) {
                try {
                    obj = AbstractTaggedObject.getInstance(Asn1Primitive.fromByteArray((byte[]) obj));
                } catch (IOException e) {
                    // A parse failure surfaces as IllegalArgumentException, with the IOException
                    // message appended.
                    throw new IllegalArgumentException(StringTable.eyijj(22724) + e.getMessage());
                }
            } else {
                throw new IllegalArgumentException(StringTable.eyijj(22725) + obj.getClass().getName());
            }
        }

        return (AbstractTaggedObject) obj;
    }

    /**
     * Return the base object in the tagged object.
     *
     * @return the object.
     */
    public app.core.Asn1Primitive getBaseObject() {
        if (object != null) {
            return object.toAsn1Object();
        }
        return null;
    }

    @Override
    public Encodable getTaggedObject(
            int type,
            boolean declaredExplicit) throws IOException {
        // universal tags: 4 OCTET STRING, 16 SEQUENCE, 17 SET
        switch (type) {
            case 4:
                return EncodableValue.getInstance(this, declaredExplicit).getObject();
            case 16:
                return SequenceReader.getInstance(this, declaredExplicit).getObject();
            case 17:
                return SetObject.getInstance(this, declaredExplicit).getObject();
        }

        // Any other universal type can only be resolved when declared explicit, and then the base
        // object is returned as is.
        if (declaredExplicit) {
            return getBaseObject();
        }

        throw new ASN1Exception(StringTable.eyijj(22727) + type);
    }

    @Override
    public Asn1Primitive toPrimitive() {
        return toAsn1Object();
    }

    @Override
    public int hashCode() {
        // The tag number is XORed with the object's hash. For example, tag 3 with object hash 5
        // gives 6.
        int code = tagNo;

        if (object != null) {
            code ^= object.hashCode();
        }

        return code;
    }

    @Override
    public boolean asn1Equals(Asn1Primitive other) {
        if (!(other instanceof AbstractTaggedObject)) {
            return false;
        }

        AbstractTaggedObject that = (AbstractTaggedObject) other;

        // The indefinite and explicit flags affect equality but not hashCode, so equal objects
        // still hash the same.
        if (tagNo != that.tagNo || indefinite != that.indefinite || explicit != that.explicit) {
            return false;
        }

        if (object == null) {
            if (that.object != null) {
                return false;
            }
        } else if (!object.toAsn1Object().equals(that.object.toAsn1Object())) {
            return false;
        }

        return true;
    }

    @Override
    public abstract void encode(PrimitiveWriter out) throws IOException;

    public boolean isIndefinite() {
        return indefinite;
    }

    @Override
    public String toString() {
        return StringTable.eyijj(22728) + tagNo + StringTable.eyijj(22729) + object;
    }

    @Override
    public int getTagNo() {
        return tagNo;
    }

    public boolean isExplicit() {
        return explicit;
    }

    @Override
    public Asn1Primitive toDERObject() {

        // The indefinite flag is not passed on. Only explicit, tag number and object carry over.
        return new TaggedElement(explicit, tagNo, object);

    }

    @Override
    public Asn1Primitive toDLObject() {
        return new DLTaggedElement(explicit, tagNo, object);
    }
}
