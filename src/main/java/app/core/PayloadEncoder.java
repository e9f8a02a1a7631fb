/*
 * Turns the value held by a Payload into bytes with the given Serializer. Each encode call reads
 * the payload's value again, so it reflects the value at the moment of the call.
 */
package app.core;

public class PayloadEncoder {
    private Payload source;
    private Serializer serializer;

    public PayloadEncoder(Payload source, Serializer serializer) {
        this.source = source;
        this.serializer = serializer;
    }

    public byte[] encode() {
        return serializer.serialize(source.getValue());
    }

    public Payload getSource() {
        return source;
    }
}
