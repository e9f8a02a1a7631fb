/*
 * Reads and writes a password-protected entry store in one stream layout. The layout is a plain
 * header (version, salt length, a 20-byte salt, iteration count) followed by a cipher stream that
 * carries the serialized entries and then their digest. engineLoad mirrors engineStore. Both build
 * the cipher with createCipher from the password, salt and iterations, and both hash the entry
 * bytes as they pass through the cipher stream, so the trailing digest covers exactly the entries.
 */
package app.core;

import org.bouncycastle.util.Arrays;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;

/**
 * Password-protected store whose stream is encrypted and ends with a digest
 * of the stored entries.
 */
public class EncryptedStore extends StoreBase {

    public EncryptedStore() {
        super(1);
    }

    /**
     * Reads a store from the provided stream and checks it for integrity using
     * the provided password.
     */
    @Override
    public void engineLoad(InputStream stream, char[] password) throws IOException {
        // Entries are cleared first, so a null stream leaves the store empty.
        entries.clear();
        if (stream == null) {
            return;
        }
        DataInputStream dataInputStream = new DataInputStream(stream);
        int version = dataInputStream.readInt();
        // Versions 0, 1 and 2 are accepted; version 0 selects a different cipher name from the
        // other two.
        if (version != 2 && version != 0 && version != 1) {
            throw new IOException(StringTable.get(12562));
        }
        int saltLength = dataInputStream.readInt();
        byte[] salt = new byte[saltLength];
        if (saltLength != 20) {
            throw new IOException(StringTable.get(12563));
        }
        dataInputStream.readFully(salt);
        int iterations = dataInputStream.readInt();
        // Iteration counts outside 0 to 65536 are rejected before any key derivation.
        if (iterations < 0 || iterations > 65536) {
            throw new IOException(StringTable.get(12563));
        }
        Cipher cipher = createCipher(version == 0 ? StringTable.get(12564) : StringTable.get(12565),
                                     Cipher.DECRYPT_MODE, password, salt, iterations);
        CipherInputStream cipherIn = new CipherInputStream(dataInputStream, cipher);
        Sha1Digest digest = new Sha1Digest();
        // The digest is fed as readAll consumes decrypted bytes, so it covers exactly the entry
        // data.
        HashingInputStream digestIn = new HashingInputStream(cipherIn, digest);
        readAll(digestIn);
        byte[] computedDigest = new byte[digest.length()];
        digest.transferBytes(computedDigest, 0);
        byte[] storedDigest = new byte[digest.length()];
        // The stored digest is read from the cipher stream directly, past the hashing wrapper, so
        // it is not hashed itself.
        IoUtils.readFully(cipherIn, storedDigest);
        if (!Arrays.areEqual(computedDigest, storedDigest)) {
            // On a mismatch the entries already loaded are discarded before the failure is
            // reported.
            entries.clear();
            throw new IOException(StringTable.get(12566));
        }
    }

    /**
     * Writes the store to the provided stream and protects it with the provided
     * password.
     */
    @Override
    public void engineStore(OutputStream stream, char[] password) throws IOException {
        DataOutputStream dataOutputStream = new DataOutputStream(stream);
        byte[] salt = new byte[20];
        // The low 10 bits of a random int (0 to 1023) plus 1024 give an iteration count from 1024
        // to 2047, which is within the limit engineLoad enforces.
        int iterations = (random.nextInt() & 0x3ff) + 1024;
        random.nextBytes(salt);
        dataOutputStream.writeInt(version);
        dataOutputStream.writeInt(20);
        dataOutputStream.write(salt);
        dataOutputStream.writeInt(iterations);
        // Writing always uses this one cipher name, whatever version is written.
        Cipher cipher = createCipher(StringTable.get(12567), Cipher.ENCRYPT_MODE, password, salt, iterations);
        CipherOutputStream cipherOut = new CipherOutputStream(dataOutputStream, cipher);
        DigestHolder digest = new DigestHolder(new Sha1Digest());
        HashingOutputStream digestOut = new HashingOutputStream(cipherOut, digest);
        writeAll(digestOut);
        // The digest goes to cipherOut rather than digestOut, so it is encrypted but not hashed;
        // close flushes the final cipher block and also closes the caller's stream.
        cipherOut.write(digest.digest());
        cipherOut.close();
    }
}
