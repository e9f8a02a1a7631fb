/*
 * Implements the JCA AlgorithmParametersSpi for a GostParams object holding three parameter-set
 * identifiers. The params field is filled either from a GostParams spec or by decoding an encoded
 * sequence through the engineInit overloads. engineGetEncoded writes the three identifiers back as
 * a GostParamsSeq, and parameterSpecOf hands out the stored object. So an init call must come
 * before encoding or reading the spec.
 */
package app.core;

import java.io.IOException;
import java.security.AlgorithmParametersSpi;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

public class ParametersSpi extends AlgorithmParametersSpi {

    /**
     * Set only by the engineInit overloads, and null until one of them succeeds.
     */
    GostParams params;

    @Override
    protected byte[] engineGetEncoded() {
        Asn1Encodable gostParams = new GostParamsSeq(
                new Asn1Identifier(params.getPublicKeyParamSet()),
                new Asn1Identifier(params.getDigestParamSet()),
                new Asn1Identifier(params.getEncryptionParamSet()));
        try {
            return gostParams.getEncoded(StringTable.getString(24652));
        } catch (IOException e) {
            // This overload declares no checked exception, so an encoding failure surfaces as an
            // unchecked RuntimeException.
            throw new RuntimeException(StringTable.getString(24653));
        }
    }

    @Override
    protected byte[] engineGetEncoded(
            String format) {
        // A null format counts as ASN.1 and short-circuits before equalsIgnoreCase is reached. Any
        // other unmatched format returns null rather than throwing.
        if (isAsn1Format(format) || format.equalsIgnoreCase(StringTable.getString(24654))) {
            return engineGetEncoded();
        }

        return null;
    }

    @Override
    protected AlgorithmParameterSpec engineGetParameterSpec(
            Class cls)
            throws InvalidParameterSpecException {
        if (cls == null) {
            throw new NullPointerException(StringTable.getString(24655));
        }

        // Only GostSpec.class and AlgorithmParameterSpec.class succeed, and both return the stored
        // params instance itself.
        return parameterSpecOf(cls);
    }

    @Override
    protected void engineInit(
            AlgorithmParameterSpec paramSpec)
            throws InvalidParameterSpecException {
        if (paramSpec instanceof GostParams) {
            params = (GostParams) paramSpec;
        } else {
            throw new InvalidParameterSpecException(StringTable.getString(24656));
        }
    }

    @Override
    protected void engineInit(
            byte[] params)
            throws IOException {
        String exc = StringTable.getString(24657);
        // Both a top-level object that is not a SequenceReader and an index error while reading
        // the sequence become the same IOException, the checked type this SPI method declares.
        try {
            SequenceReader proxyParams = (SequenceReader) Asn1Primitive.fromByteArray(params);
            this.params = GostParams.getInstance(new GostParamsSeq(proxyParams));
        } catch (ClassCastException ce) {
            throw new IOException(exc);
        } catch (ArrayIndexOutOfBoundsException ae) {
            throw new IOException(exc);
        }
    }

    @Override
    protected void engineInit(
            byte[] params,
            String format)
            throws IOException {
        // Because isAsn1Format is checked first, a null format is accepted and never reaches
        // equalsIgnoreCase. A rejected format name is appended to the error message.
        if (!isAsn1Format(format) && !format.equalsIgnoreCase(StringTable.getString(24658))) {
            throw new IOException(StringTable.getString(24659) + format);
        }

        engineInit(params);
    }

    @Override
    protected String engineToString() {
        return StringTable.getString(24660);
    }

    protected AlgorithmParameterSpec parameterSpecOf(Class cls)
            throws InvalidParameterSpecException {
        if (cls == GostSpec.class || cls == AlgorithmParameterSpec.class) {
            return params;
        }
        throw new InvalidParameterSpecException(StringTable.getString(24662));
    }

    protected boolean isAsn1Format(String format) {
        // Unlike the equalsIgnoreCase alternative checked by the callers, this comparison is
        // case-sensitive.
        return format == null || format.equals(StringTable.getString(24661));
    }

}
