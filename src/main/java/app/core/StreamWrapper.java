/*
 * Contract for wrapping an OutputStream so that bytes written to the returned stream are encrypted
 * or decrypted before they reach it.
 */
package app.core;

import java.io.OutputStream;

public interface StreamWrapper {
    OutputStream encryptingStream(OutputStream outputStream);

    OutputStream decryptingStream(OutputStream outputStream);
}
