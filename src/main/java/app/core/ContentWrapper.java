package app.core;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DEROctetString;

/**
 * Wraps an octet string value.
 */
public class ContentWrapper
        extends ASN1Object {

    ASN1OctetString content;

    /**
     * Takes an already-built value as it is; getInstance uses this path for objects that are not
     * ContentWrapper.
     */
    private ContentWrapper(ASN1OctetString content) {
        this.content = content;
    }

    /**
     * Provide data in OCTET STRING structure body ( please provide body value - not DER encoded body )
     */
    public ContentWrapper(byte[] value) {
        this(new DEROctetString(value));
    }

    /**
     * Allow ContentWrapper to be parsed from an existing instance or another object
     */
    public static ContentWrapper getInstance(Object obj) {
        // An existing ContentWrapper is returned as the same instance, and null input gives null.
        // Anything else is converted through EncodableValue.fromObject.
        if (obj instanceof ContentWrapper) {
            return (ContentWrapper) obj;
        } else if (obj != null) {
            return new ContentWrapper(ASN1OctetString.getInstance(obj));
        }
        return null;
    }

    public ASN1OctetString getContent() {
        return this.content;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        // This returns the stored content itself, so the encoding is exactly that value.
        return content;
    }

}
