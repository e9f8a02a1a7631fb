package app.core;

import java.io.IOException;
import java.security.cert.Certificate;
import java.security.cert.X509CertSelector;

/**
 * An X509CertSelector bound to a CertMatcher. When the matcher's delegate is
 * an X509CertSelector, its criteria are copied into this selector.
 */
public class BoundCertSelector extends X509CertSelector {
    private final CertMatcher matcher;

    /**
     * Create a BoundCertSelector.
     *
     * @param matcher A CertMatcher against which certificates will be matched.
     */
    BoundCertSelector(CertMatcher matcher) {
        super();
        this.matcher = matcher;
        // Criteria are copied only from an X509CertSelector delegate. For other delegates this
        // selector keeps its default criteria.
        if (matcher.delegate instanceof X509CertSelector) {
            X509CertSelector xdel = (X509CertSelector) matcher.delegate;
            setAuthorityKeyIdentifier(xdel.getAuthorityKeyIdentifier());
            setBasicConstraints(xdel.getBasicConstraints());
            setCertificate(xdel.getCertificate());
            setCertificateValid(xdel.getCertificateValid());
            setKeyUsage(xdel.getKeyUsage());
            setMatchAllSubjectAltNames(xdel.getMatchAllSubjectAltNames());
            setPrivateKeyValid(xdel.getPrivateKeyValid());
            setSerialNumber(xdel.getSerialNumber());
            setSubjectKeyIdentifier(xdel.getSubjectKeyIdentifier());
            setSubjectPublicKey(xdel.getSubjectPublicKey());
            // These setters throw IOException on values they cannot parse. The exception is
            // rethrown unchecked so the constructor does not declare it.
            try {
                setExtendedKeyUsage(xdel.getExtendedKeyUsage());
                setIssuer(xdel.getIssuerAsBytes());
                setNameConstraints(xdel.getNameConstraints());
                setPathToNames(xdel.getPathToNames());
                setPolicy(xdel.getPolicy());
                setSubject(xdel.getSubjectAsBytes());
                setSubjectAlternativeNames(xdel.getSubjectAlternativeNames());
                setSubjectPublicKeyAlgID(xdel.getSubjectPublicKeyAlgID());
            } catch (IOException e) {
                throw new IllegalStateException(StringTable.lookup(10836) + e.getMessage(), e);
            }
        }
    }

    /**
     * Delegates to the instance of CertMatcher provided to the constructor.
     *
     * @param cert Certificate to match
     * @return true if the certificate is a match, false otherwise
     */
    @Override
    public boolean match(Certificate cert) {
        // The copied criteria are not checked here, because the matcher alone decides. The
        // criteria are seen only by code that reads this selector's getters, such as a CertStore
        // narrowing its search.
        return matcher == null ? cert != null : matcher.matches(cert);
    }
}
