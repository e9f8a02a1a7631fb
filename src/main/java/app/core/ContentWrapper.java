package app.core;

/**
 * Wraps an octet string value.
 */
public class ContentWrapper
        extends Asn1Encodable {

    EncodableValue content;

    /**
     * Takes an already-built value as it is; getInstance uses this path for objects that are not
     * ContentWrapper.
     */
    private ContentWrapper(EncodableValue content) {
        this.content = content;
    }

    /**
     * Provide data in OCTET STRING structure body ( please provide body value - not DER encoded body )
     */
    public ContentWrapper(byte[] value) {
        this(new OctetString(value));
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
            return new ContentWrapper(EncodableValue.fromObject(obj));
        }
        return null;
    }

    public EncodableValue getContent() {
        return this.content;
    }

    @Override
    public Asn1Primitive toAsn1Object() {
        // This returns the stored content itself, so the encoding is exactly that value.
        return content;
    }

}
