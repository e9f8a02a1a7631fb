/*
 * Serializes a config value into a fixed-length byte array, padding with leading zeros.
 */
package app.core;

public class FixedLengthEncoder implements Serializer {

    final FieldInfo field;

    /**
     * Creates a new instance of FixedLengthEncoder
     *
     * @param field a field.
     */
    FixedLengthEncoder(FieldInfo field) {
        this.field = field;
    }

    @Override
    public byte[] serialize(BaseConfig config) {
        // The length is the bit length rounded up to whole bytes, so 9 bits gives (9+7)/8 = 2; a
        // longer encoding throws, and a shorter one is right-aligned, so 1 byte becomes a zero
        // followed by that byte.
        int length = (((FieldElementInt) config).getValue().toBigInteger().bitLength() + 7) / 8;
        byte[] stripped = new byte[length];
        byte[] result = BigIntUtil.toBytes(((FieldElementBytes) config).toBigInteger());
        if (result.length > length) {
            throw new IllegalArgumentException(StringTable.get(19982));
        }
        System.arraycopy(result, 0, stripped, length - result.length, result.length);
        return stripped;
    }

}
