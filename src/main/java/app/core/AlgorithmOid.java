package app.core;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * An algorithm's object identifier, built from its dotted form.
 */
public class AlgorithmOid extends ASN1ObjectIdentifier {

    public AlgorithmOid(String identifier) {
        super(identifier);
    }
}
