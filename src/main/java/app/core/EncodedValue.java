/*
 * Wraps a DirectoryString as an ASN1Object whose ASN.1 encoding is that string's own primitive.
 */
package app.core;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.x500.DirectoryString;

public class EncodedValue extends ASN1Object {
    private DirectoryString sequence;

    private EncodedValue(DirectoryString seq) {
        this.sequence = seq;
    }

    public EncodedValue(String s) {
        this(new DirectoryString(s));
    }
    /**
     * Returns an EncodedValue unchanged, wraps any other non-null value through
     * DirectoryString.getInstance, and returns null for null.
     */
    public static EncodedValue getInstance(Object value) {
        if (value instanceof EncodedValue)
            return (EncodedValue) value;
        if (value != null) {
            return new EncodedValue(DirectoryString.getInstance(value));
        }
        return null;
    }
    public DirectoryString getSequence() {
        return sequence;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return sequence.toASN1Primitive();
    }
}
