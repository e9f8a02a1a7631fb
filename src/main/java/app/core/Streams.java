package app.core;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.bouncycastle.crypto.tls.AlertDescription;
import org.bouncycastle.crypto.tls.TlsFatalAlert;

public final class Streams {
    private Streams() {
    }

    /**
     * Fails with a decode_error alert when bytes are left unread in the input.
     */
    public static void assertEmpty(ByteArrayInputStream input) throws IOException {
        if (input.available() > 0) {
            throw new TlsFatalAlert(AlertDescription.decode_error);
        }
    }
}
