package app.core;

import java.security.cert.CertSelector;
import java.security.cert.Certificate;

/**
 * Matches certificates through a delegate CertSelector. BoundCertSelector copies the delegate's
 * criteria when the delegate is an X509CertSelector.
 */
public class CertMatcher {
    final CertSelector delegate;

    public CertMatcher(CertSelector delegate) {
        this.delegate = delegate;
    }

    /**
     * With no delegate every certificate matches; otherwise the delegate decides.
     */
    public boolean matches(Certificate cert) {
        if (delegate == null) {
            return cert != null;
        }
        return delegate.match(cert);
    }
}
