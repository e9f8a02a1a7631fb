/*
 * Writer that always emits DER: each object is turned into its DER form before encoding, and both
 * writer getters return this writer.
 */
package app.core;

import java.io.IOException;
import java.io.OutputStream;

public class DerWriter
        extends PrimitiveWriter {
    public DerWriter(OutputStream out) {
        super(out);
    }

    @Override
    public PrimitiveWriter getDerWriter() {
        return this;
    }

    @Override
    public void writeObject(Encodable encodable)
            throws IOException {
        if (encodable == null) {
            throw new IOException(StringTable.eyijj(6702));
        }

        // Going through toDERObject makes an object built in another form, such as a DL tagged
        // element, encode by DER rules here.
        encodable.toAsn1Object().toDERObject().encode(this);
    }

    @Override
    public PrimitiveWriter toBER() {
        return this;
    }
}
