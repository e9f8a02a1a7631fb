package app.core;

import java.security.InvalidAlgorithmParameterException;
import java.security.cert.CRLSelector;
import java.security.cert.CertSelector;
import java.security.cert.CertStore;
import java.security.cert.CertStoreException;
import java.security.cert.CertStoreParameters;
import java.security.cert.CertStoreSpi;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.bouncycastle.jce.MultiCertStoreParameters;

/**
 * Queries the CertStores of MultiCertStoreParameters in their iteration order, either merging all
 * results or stopping at the first store that has any.
 */
public class MultiCertStoreSpi extends CertStoreSpi {
    private MultiCertStoreParameters params;

    /**
     * Creates a {@code CertStoreSpi} backed by the {@code CertStore}s of the given parameters.
     *
     * @param params the algorithm parameters
     * @throws InvalidAlgorithmParameterException if the parameters are not
     *                                            {@code MultiCertStoreParameters}
     */
    public MultiCertStoreSpi(CertStoreParameters params) throws InvalidAlgorithmParameterException {
        super(params);
        // Any other parameter type is rejected, so params is always a MultiCertStoreParameters
        // after construction.
        if (!(params instanceof MultiCertStoreParameters)) {
            throw new InvalidAlgorithmParameterException(StringTable.lookup(1456) + params.toString());
        }
        this.params = (MultiCertStoreParameters) params;
    }

    /**
     * Returns the {@code CRL}s of the underlying stores that match the selector.
     * When all results are collected, the matches of every store are combined;
     * otherwise the first non-empty result is returned.
     *
     * @param selector the selector used to pick {@code CRL}s
     * @return the matching {@code CRL}s, possibly empty
     * @throws CertStoreException if a store fails
     */
    @Override
    public Collection engineGetCRLs(CRLSelector selector)
            throws CertStoreException {
        List matches;
        Collection coll;
        Iterator i;
        // The collect-all flag chooses between merging every store's matches and returning the
        // first non-empty result.
        boolean dup = params.getSearchAllStores();
        if (dup) {
            matches = new ArrayList();
        } else {
            // The shared empty list is never written to, because addAll runs only when collect-all
            // is set.
            matches = Collections.EMPTY_LIST;
        }
        i = params.getCertStores().iterator();
        while (i.hasNext()) {
            CertStore store = (CertStore) i.next();
            coll = store.getCRLs(selector);
            if (dup) {
                // Merged results are not de-duplicated, so an entry held by two stores appears
                // twice.
                matches.addAll(coll);
            } else {
                // Later stores are not queried once one returns matches, and an exception from any
                // store ends the search.
                if (!coll.isEmpty()) {
                    return coll;
                }
            }
        }
        return matches;
    }

    /**
     * Returns the {@code Certificate}s of the underlying stores that match the selector.
     * When all results are collected, the matches of every store are combined;
     * otherwise the first non-empty result is returned.
     *
     * @param selector the selector used to pick {@code Certificate}s
     * @return the matching {@code Certificate}s, possibly empty
     * @throws CertStoreException if a store fails
     */
    @Override
    public Collection engineGetCertificates(CertSelector selector)
            throws CertStoreException {
        List matches;
        Collection coll;
        Iterator i;
        boolean dup = params.getSearchAllStores();
        if (dup) {
            matches = new ArrayList();
        } else {
            matches = Collections.EMPTY_LIST;
        }
        i = params.getCertStores().iterator();
        while (i.hasNext()) {
            CertStore store = (CertStore) i.next();
            coll = store.getCertificates(selector);
            if (dup) {
                matches.addAll(coll);
            } else {
                if (!coll.isEmpty()) {
                    return coll;
                }
            }
        }
        return matches;
    }

}
