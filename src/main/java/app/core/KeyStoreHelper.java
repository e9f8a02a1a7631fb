/*
 * Stores strings encrypted with an asymmetric key pair held in a platform KeyStore. ensureKey
 * creates the pair once, and hasKey gates every later read. encrypt takes the public key from the
 * stored certificate and returns Base64 text. decrypt reverses this with the private key. Every
 * KeyStore access opens a freshly loaded instance through getKeyStore. Failures surface as
 * SecureStorageException with an ErrorType: a missing key is MISSING_KEY, and store problems are
 * KEYSTORE_ERROR. Encrypt failures are also KEYSTORE_ERROR, while decrypt failures are
 * CRYPTO_ERROR.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import de.adorsys.android.securestoragelibrary.SecureStorageException;
import de.adorsys.android.securestoragelibrary.SecureStorageException.ErrorType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.security.auth.x500.X500Principal;

public final class KeyStoreHelper {

    private static final String KEY_ALIAS = null;
    private static final String KEY_ALGORITHM = null;
    private static final String KEY_PROVIDER = null;
    private static final String KEY_STORE_TYPE = null;
    private static final String CIPHER_TRANSFORMATION = null;
    private static final String CIPHER_PROVIDER = null;
    private static final String CHARSET_NAME = null;
    private static final String PADDING = null;

    static {
        // Runs once when the class is initialized, before any of the pooled strings below are
        // read.
        StringPool.load(KeyStoreHelper.class, 158);
    }

    private KeyStoreHelper() {
    }

    /**
     * Needs API level M because it uses KeyGenParameterSpec. The generated pair is persisted by
     * the provider, so nothing is returned; the result is found later by alias.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private static void createKeyPair(@NonNull Context context) throws SecureStorageException {
        try {
            // keys are generated with a US locale when the layout is right-to-left
            if (isRtl(context)) {
                // Locale.setDefault changes the default for the whole process, and the change
                // stays in effect after this method returns.
                Locale.setDefault(Locale.US);
            }

            final KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(StringPool.get(14625), StringPool.get(14626));
            // The key is limited to encrypting and decrypting with the configured padding; other
            // uses of the key fall outside this spec.
            keyPairGenerator.initialize(new KeyGenParameterSpec.Builder(StringPool.get(14627), KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setEncryptionPaddings(StringPool.get(14628))
                    .build());

            keyPairGenerator.generateKeyPair();
        } catch (Exception e) {
            // Any failure, including an unknown algorithm or provider, is wrapped as
            // KEYSTORE_ERROR with the original as its cause.
            throw new SecureStorageException(e.getMessage(), e, ErrorType.KEYSTORE_ERROR);
        }
    }

    /**
     * Reads the layout direction from the context's current configuration; it is used only to
     * decide on the locale switch before key generation.
     */
    private static boolean isRtl(@NonNull Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Answers false not only when the alias is absent but also when the store or key cannot be
     * read. A caller such as ensureKey will then try to create the key again. An unknown algorithm
     * is rethrown, and errors from getKeyStore propagate unchanged.
     */
    static boolean hasKey() throws SecureStorageException {
        boolean hasKey = false;
        try {
            // getKey returns null when no entry exists under the alias, which is what makes the
            // null check below mean "absent".
            final Key key = getKeyStore().getKey(StringPool.get(14636), null);
            hasKey = key != null;
        } catch (NoSuchAlgorithmException e) {
            throw new SecureStorageException(e.getMessage(), e, ErrorType.KEYSTORE_ERROR);
        } catch (KeyStoreException | UnrecoverableKeyException e) {
            // ignore
        }
        return hasKey;
    }

    /**
     * Pre-M variant: the deprecated KeyPairGeneratorSpec needs a self-signed certificate, so it
     * supplies a subject, a fixed serial number of 10 and a validity window.
     */
    @SuppressWarnings("deprecation")
    private static void createLegacyKeyPair(@NonNull Context context) throws SecureStorageException {
        try {
            if (isRtl(context)) {
                Locale.setDefault(Locale.US);
            }

            final Calendar start = Calendar.getInstance();
            final Calendar end = Calendar.getInstance();
            // The certificate is valid from now until 99 years from now, for example a key made in
            // year N expires in year N + 99.
            end.add(Calendar.YEAR, 99);

            KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                    .setAlias(StringPool.get(14629))
                    .setSubject(new X500Principal(StringPool.get(14630)))
                    .setSerialNumber(BigInteger.TEN)
                    .setStartDate(start.getTime())
                    .setEndDate(end.getTime())
                    .build();
            final KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(StringPool.get(14631), StringPool.get(14632));
            keyPairGenerator.initialize(spec);

            keyPairGenerator.generateKeyPair();
        } catch (Exception e) {
            throw new SecureStorageException(e.getMessage(), e, ErrorType.KEYSTORE_ERROR);
        }
    }

    /**
     * Checks hasKey before reading, so a missing key reports MISSING_KEY with a localized message
     * instead of a null certificate.
     */
    @Nullable
    private static PublicKey getPublicKey2(@NonNull Context context) throws SecureStorageException {
        try {
            if (!hasKey()) {
                throw new SecureStorageException(context.getString(StringRes.keyMissing), null, ErrorType.MISSING_KEY);
            }

            KeyStore keyStore = getKeyStore();
            final Certificate certificate = keyStore.getCertificate(StringPool.get(14635));
            // The public key comes from the certificate stored with the pair. A null certificate
            // would throw here and be wrapped as KEYSTORE_ERROR.
            return certificate.getPublicKey();
        } catch (SecureStorageException e) {
            // Rethrown as is, so the MISSING_KEY type above is not rewrapped by the general catch
            // below.
            throw e;
        } catch (Exception e) {
            throw new SecureStorageException(e.getMessage(), e, ErrorType.KEYSTORE_ERROR);
        }
    }

    /**
     * Call before encrypt or decrypt. Creation happens only when hasKey reports no key, and only
     * the M+ generator is used on this path.
     */
    static void ensureKey(@NonNull Context context) throws SecureStorageException {
        if (!hasKey()) {
            createKeyPair(context);
        }
    }

    /**
     * Reverses encrypt: Base64-decodes the text, streams it through a private-key cipher, and
     * rebuilds the string with the pooled charset name.
     */
    @NonNull
    static String decrypt(@NonNull Context context, @NonNull String data) throws SecureStorageException {
        try {
            final Cipher cipher = Cipher.getInstance(StringPool.get(14618), StringPool.get(14619));
            final PrivateKey privateKey = getPrivateKey(context);
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            // Base64.DEFAULT accepts the line breaks that encrypt's Base64.DEFAULT output
            // contains.
            final CipherInputStream cipherInputStream = new CipherInputStream(new ByteArrayInputStream(Base64.decode(data, Base64.DEFAULT)), cipher);
            // The plaintext length is unknown until the stream ends, so bytes are collected one at
            // a time and then copied into an exact-size array.
            List<Byte> values = new ArrayList<>();
            int nextByte;
            while ((nextByte = cipherInputStream.read()) != -1) {
                values.add((byte) nextByte);
            }
            byte[] bytes = new byte[values.size()];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = values.get(i);
            }

            return new String(bytes, 0, bytes.length, StringPool.get(14620));
        } catch (SecureStorageException e) {
            throw e;
        } catch (Exception e) {
            // Any decoding, cipher or charset failure is reported as CRYPTO_ERROR.
            throw new SecureStorageException(e.getMessage(), e, ErrorType.CRYPTO_ERROR);
        }
    }

    /**
     * Produces Base64 text that only decrypt, using the matching private key, can turn back into
     * the original string.
     */
    @Nullable
    static String encrypt(@NonNull Context context, @NonNull String data) throws SecureStorageException {
        try {
            final Cipher cipher = Cipher.getInstance(StringPool.get(14622), StringPool.get(14623));
            final PublicKey publicKey = getPublicKey2(context);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, cipher);
            // The string is turned into bytes with the pooled charset name; decrypt must use the
            // same charset to get the same text back.
            cipherOutputStream.write(data.getBytes(StringPool.get(14624)));
            // close finishes the cipher and writes its final block; reading the buffer before this
            // would give incomplete or empty output.
            cipherOutputStream.close();

            byte[] values = outputStream.toByteArray();

            // Base64.DEFAULT wraps long output with line breaks, so the result can span several
            // lines.
            return Base64.encodeToString(values, Base64.DEFAULT);
        } catch (SecureStorageException e) {
            throw e;
        } catch (Exception e) {
            // Unlike decrypt, failures here are typed KEYSTORE_ERROR.
            throw new SecureStorageException(e.getMessage(), e, ErrorType.KEYSTORE_ERROR);
        }
    }

    /**
     * Same missing-key check as the public-key path, then reads the private half of the pair by
     * its alias.
     */
    @Nullable
    private static PrivateKey getPrivateKey(@NonNull Context context) throws SecureStorageException {
        try {
            if (!hasKey()) {
                throw new SecureStorageException(context.getString(StringRes.keyMissing), null, ErrorType.MISSING_KEY);
            }

            KeyStore keyStore = getKeyStore();
            // getKey is called with a null password.
            return (PrivateKey) keyStore.getKey(StringPool.get(14634), null);
        } catch (SecureStorageException e) {
            throw e;
        } catch (Exception e) {
            throw new SecureStorageException(e.getMessage(), e, ErrorType.KEYSTORE_ERROR);
        }
    }

    /**
     * Deleting is attempted only when hasKey reports a key, so calling this with no key stored
     * does nothing.
     */
    static void removeKey(@NonNull Context context) throws SecureStorageException {
        if (hasKey()) {
            try {
                KeyStore keyStore = getKeyStore();
                keyStore.deleteEntry(StringPool.get(14621));
            } catch (KeyStoreException e) {
                throw new SecureStorageException(e.getMessage(), e, ErrorType.KEYSTORE_ERROR);
            }
        }
    }

    /**
     * A new instance is created and loaded on every call; nothing is cached between operations.
     */
    @NonNull
    private static KeyStore getKeyStore() throws SecureStorageException {
        try {
            KeyStore keyStore = KeyStore.getInstance(StringPool.get(14633));
            // Loading with null initializes the store. Without a load, KeyStore operations such as
            // getKey throw KeyStoreException.
            keyStore.load(null);
            return keyStore;
        } catch (Exception e) {
            throw new SecureStorageException(e.getMessage(), e, ErrorType.KEYSTORE_ERROR);
        }
    }
}
