/*
 * Holds either a TaggedValue or an EncodedValue, together with the primitive used to encode it.
 * getInstance sorts its input by type: null and existing holders pass through, tagged objects are
 * read as implicit TaggedValues, sequence readers become EncodedValues, and any other type is
 * rejected.
 */
package app.core;

/**
 * Holds a value together with its primitive form: a tagged value is kept as an
 * implicit [0] tagged element, an encoded value as its own primitive.
 */
public class TaggedHolder
        extends Asn1Encodable
        implements app.core.Marker {
    Asn1Primitive derObject;
    Encodable taggedObject;

    public TaggedHolder(TaggedValue obj) {
        this.taggedObject = obj;
        // A tagged value is wrapped as implicit tag 0, while an encoded value keeps its own
        // primitive. This is how the two kinds stay apart once encoded.
        this.derObject = new TaggedElement(false, 0, taggedObject);
    }

    public TaggedHolder(EncodedValue obj) {
        this.taggedObject = obj;
        this.derObject = obj.toAsn1Object();
    }

    public static TaggedHolder getInstanceFromTagged(AbstractTaggedObject obj, boolean explicit) {
        // The explicit flag is not used. The result depends only on what the base object is.
        return getInstance(obj.getBaseObject());
    }

    public static TaggedHolder getInstance(Object obj) {
        if (obj == null || obj instanceof TaggedHolder) {
            return (TaggedHolder) obj;
        }
        if (obj instanceof TaggedValue) {
            return new TaggedHolder(TaggedValue.getInstance(obj));
        }
        if (obj instanceof EncodedValue) {
            return new TaggedHolder((EncodedValue) obj);
        }
        if (obj instanceof AbstractTaggedObject) {
            // Read with explicit false, so the object's tag is treated as implicit.
            TaggedValue tagged = TaggedValue.getInstance((AbstractTaggedObject) obj, false);
            return new TaggedHolder(tagged);
        }
        if (obj instanceof SequenceReader) {
            return new TaggedHolder(EncodedValue.getInstance(obj));
        }
        throw new IllegalArgumentException(StringTable.eyijj(18914) + obj.getClass().getName());
    }

    public Encodable getObject() {
        return this.taggedObject;
    }

    @Override
    public Asn1Primitive toAsn1Object() {
        return derObject;
    }
}
