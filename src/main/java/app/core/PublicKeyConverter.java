/*
 * Builds a config from encoded public key info. It resolves domain parameters from a named curve
 * oid, from caller-supplied custom parameters, or from explicit parameters. It then wraps the
 * public key bytes and pairs both in a ConfigHolder.
 */
package app.core;

import java.io.IOException;

/**
 * class for converting a public key object into a public key data holder.
 */
public class PublicKeyConverter
    extends BaseKeyGenerator
{
    private PublicKeyConverter()
    {
        super(null);
    }

    /**
     * The tag argument is ignored; construction matches the private constructor.
     */
    public PublicKeyConverter(ConstructorTag encodable)
    {
        this();
    }

    @Override
    public BaseConfig convertKey(KeyInfoFactory keyInfo, Object bagAttr)
    {
        AlgorithmInfo algId = AlgorithmInfo.getInstance(keyInfo.getAlgorithm().getParameters());
        DomainParams params;

        if (algId.hasOid())
        {
            ObjectIdentifier oid = (ObjectIdentifier)algId.getIdentifier();

            CipherParams parameters = NamedCurves.getByOid(oid);

            // NamedCurves is tried first, then ExtraCurves. An oid known to neither fails with
            // IllegalArgumentException.
            if (parameters == null)
            {
                parameters = ExtraCurves.findByOid(oid);
            }

            if (parameters == null)
            {
                throw new IllegalArgumentException("unknown curve: " + oid);
            }

            params = new NamedDomainParams(oid, parameters.getCurveA(), parameters.getCurveB(), parameters.getOrder(), parameters.getCofactor(), parameters.getSeed());
        }
        else if (algId.isCustom())
        {
            // Here bagAttr must be a DomainParams, or the cast throws.
            params = (DomainParams)bagAttr;
        }
        else
        {
            CipherParams parameters = CipherParams.getInstance(algId.getIdentifier());

            params = new DomainParams(parameters.getCurveA(), parameters.getCurveB(), parameters.getOrder(), parameters.getCofactor(), parameters.getSeed());
        }

        byte[] data = keyInfo.getPublicKey().getBytes();
        EncodableValue key = new OctetString(data);

        // Parses the bytes only when they look like a wrapped encoding. That means the first byte
        // is 0x04, the second equals the remaining length, the third is 0x02 or 0x03, and the
        // bytes after the third fit within the field size in bytes. Otherwise the raw bytes stay
        // in the OctetString.
        if (data[0] == 0x04 && data[1] == data.length - 2
            && (data[2] == 0x02 || data[2] == 0x03)
            && new ByteUtils().byteLength(params.getFieldSize()) >= data.length - 3)
        {
            try
            {
                key = (EncodableValue)ASN1Primitive.fromByteArray(data);
            }
            catch (IOException ex)
            {
                throw new IllegalArgumentException(StringTable.get(24714));
            }
        }

        CipherMode CipherMode = new CipherMode(params.getFieldSize(), key);

        return new ConfigHolder(CipherMode.toConfig(), params);
    }
}
