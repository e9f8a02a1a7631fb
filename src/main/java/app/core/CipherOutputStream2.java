/*
 * Output stream that runs every written byte through a javax.crypto Cipher and forwards the result
 * to the wrapped stream. Writes call update, so output can lag behind input until close calls
 * doFinal and then closes the target.
 */
package app.core;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

import org.bouncycastle.crypto.io.InvalidCipherTextIOException;

public class CipherOutputStream2 extends FilterOutputStream {
    private final Cipher cipher;

    /**
     * Reused buffer that lets write(int) go through the array write path without allocating.
     */
    private final byte[] singleByte = new byte[1];

    public CipherOutputStream2(OutputStream outputStream, Cipher cipher) {
        super(outputStream);
        this.cipher = cipher;
    }

    @Override
    public void close() throws IOException {
        // doFinal runs first and its failure is stored instead of thrown, so the wrapped stream is
        // still flushed and closed. A close failure is reported only when doFinal succeeded, so
        // the first error wins.
        IOException failure;
        try {
            byte[] doFinal = this.cipher.doFinal();
            if (doFinal != null) {
                this.out.write(doFinal);
            }
            failure = null;
        } catch (GeneralSecurityException e) {
            // Security failures from doFinal, such as a BadPaddingException, become
            // InvalidCipherTextIOException with the original as cause.
            failure = new InvalidCipherTextIOException(StringTable.get(8766), e);
        } catch (Exception e) {
            // Any other exception becomes a plain IOException whose message ends with that
            // exception's text.
            failure = new IOException(StringTable.get(8765) + e);
        }
        try {
            flush();
            this.out.close();
        } catch (IOException closeException) {
            if (failure == null) {
                failure = closeException;
            }
        }
        if (failure != null) {
            throw failure;
        }
    }

    @Override
    public void flush() throws IOException {
        this.out.flush();
    }

    @Override
    public void write(int i) throws IOException {
        this.singleByte[0] = (byte) i;
        write(this.singleByte, 0, 1);
    }

    @Override
    public void write(byte[] data, int offset, int length) throws IOException {
        // update can return null when the cipher buffers input without emitting anything yet, for
        // example a block cipher fed less than one block.
        byte[] update = this.cipher.update(data, offset, length);
        if (update != null) {
            this.out.write(update);
        }
    }
}
