/*
 * Stand-in for the bank's backend, which cannot be had (not from the first commit): the key and
 * self-signed certificate with which the server answers over HTTPS, for an app set up with
 * certificate pins (ApiType.certificatePins, "sha256/" + pin()) or with its own trust anchor
 * (ApiType.certificate, a raw resource holding certificatePem(), read when
 * SdkConfig.isFakeSslFactory). The certificate names 127.0.0.1 and localhost. A fixed identity
 * (fromPem) lets a build-time resource and pin match every run; generate() makes a fresh one.
 */
package app.stub.backend;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Date;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.x509.X509V3CertificateGenerator;

public final class TlsIdentity {

    private final PrivateKey key;
    private final X509Certificate certificate;

    private TlsIdentity(PrivateKey key, X509Certificate certificate) {
        this.key = key;
        this.certificate = certificate;
    }

    /** A fresh RSA 2048 key and a certificate for 127.0.0.1 and localhost, valid for a year. */
    @SuppressWarnings("deprecation")
    public static TlsIdentity generate() {
        try {
            SecureRandom random = new SecureRandom();
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048, random);
            KeyPair pair = g.generateKeyPair();
            X500Principal name = new X500Principal("CN=127.0.0.1, O=Backend stand-in");
            long now = System.currentTimeMillis();
            X509V3CertificateGenerator gen = new X509V3CertificateGenerator();
            gen.setSerialNumber(new BigInteger(64, random));
            gen.setIssuerDN(name);
            gen.setSubjectDN(name);
            gen.setNotBefore(new Date(now - 24L * 3600 * 1000));
            gen.setNotAfter(new Date(now + 365L * 24 * 3600 * 1000));
            gen.setPublicKey(pair.getPublic());
            gen.setSignatureAlgorithm("SHA256withRSA");
            gen.addExtension(Extension.subjectAlternativeName, false, new GeneralNames(new GeneralName[] {
                new GeneralName(GeneralName.iPAddress, "127.0.0.1"),
                new GeneralName(GeneralName.dNSName, "localhost"),
            }));
            X509Certificate cert = gen.generate(pair.getPrivate(), random);
            return new TlsIdentity(pair.getPrivate(), toJdk(cert.getEncoded()));
        } catch (Exception e) {
            throw new IllegalStateException("cannot make a TLS identity", e);
        }
    }

    /** An identity from a PKCS#8 RSA key PEM and a certificate PEM (as privateKeyPem/certificatePem give). */
    public static TlsIdentity fromPem(String privateKeyPem, String certificatePem) {
        try {
            byte[] der = Base64.getMimeDecoder().decode(privateKeyPem
                    .replaceAll("-----(BEGIN|END) PRIVATE KEY-----", "").trim());
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
            X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new java.io.ByteArrayInputStream(certificatePem.getBytes(StandardCharsets.US_ASCII)));
            return new TlsIdentity(key, cert);
        } catch (Exception e) {
            throw new IllegalArgumentException("not an RSA key and certificate in PEM", e);
        }
    }

    private static X509Certificate toJdk(byte[] der) throws Exception {
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new java.io.ByteArrayInputStream(der));
    }

    public X509Certificate certificate() {
        return certificate;
    }

    public String certificatePem() {
        try {
            return pem("CERTIFICATE", certificate.getEncoded());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String privateKeyPem() {
        return pem("PRIVATE KEY", key.getEncoded());
    }

    /** Base64 of the SHA-256 of the certificate's public key info: the pin after "sha256/". */
    public String pin() {
        try {
            byte[] spki = certificate.getPublicKey().getEncoded();
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(spki));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    SSLContext sslContext() {
        try {
            char[] password = "stand-in".toCharArray();
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
            store.setKeyEntry("server", key, password, new Certificate[] {certificate});
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(store, password);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, new SecureRandom());
            return ctx;
        } catch (Exception e) {
            throw new IllegalStateException("cannot set up TLS", e);
        }
    }

    private static String pem(String type, byte[] der) {
        return "-----BEGIN " + type + "-----\n"
                + Base64.getMimeEncoder(64, new byte[] {'\n'}).encodeToString(der)
                + "\n-----END " + type + "-----\n";
    }
}
