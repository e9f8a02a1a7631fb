/*
 * Converts UseSRTPData to and from the byte form stored in a TLS extensions Hashtable under key
 * 14. That byte form is a uint16 byte length of the profile list, one uint16 per protection
 * profile, and then the MKI as opaque data with an 8-bit length prefix. decode rejects a profile
 * length that is below 2 or odd, and it rejects trailing bytes.
 */
package app.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Hashtable;

import org.bouncycastle.crypto.tls.AlertDescription;
import org.bouncycastle.crypto.tls.TlsFatalAlert;
import org.bouncycastle.crypto.tls.TlsUtils;
import org.bouncycastle.crypto.tls.UseSRTPData;
import org.bouncycastle.util.Integers;

public class TlsExtensionCodec {

    public static final Integer EXTENSION_TYPE_KEY = Integers.valueOf(14);

    public static UseSRTPData getExtension(Hashtable params) throws IOException {
        byte[] extensionData = TlsUtils.getExtensionData(params, EXTENSION_TYPE_KEY);
        // A missing extension gives null rather than an exception.
        return extensionData == null ? null : decode(extensionData);
    }

    public static byte[] encode(UseSRTPData parameters) throws IOException {
        if (parameters == null) {
            throw new IllegalArgumentException(StringTable.lookup(204));
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // The prefix is a byte count, two bytes per profile, so two profiles write 4.
        TlsUtils.writeUint16(2 * parameters.getProtectionProfiles().length, buffer);
        TlsUtils.writeUint16Array(parameters.getProtectionProfiles(), buffer);
        TlsUtils.writeOpaque8(parameters.getMki(), buffer);
        return buffer.toByteArray();
    }

    public static void putExtension(Hashtable params, UseSRTPData parameters) throws IOException {
        params.put(EXTENSION_TYPE_KEY, encode(parameters));
    }

    public static UseSRTPData decode(byte[] data) throws IOException {
        if (data == null) {
            throw new IllegalArgumentException(StringTable.lookup(205));
        }
        ByteArrayInputStream input = new ByteArrayInputStream(data);
        int intslength = TlsUtils.readUint16(input);
        // A length of 0 or 5 fails with decode_error; 4 reads two profiles.
        if (intslength < 2 || (intslength & 1) != 0) {
             throw new TlsFatalAlert(AlertDescription.decode_error);
        }
        int[] ints = TlsUtils.readUint16Array(intslength / 2, input);
        byte[] bytes = TlsUtils.readOpaque8(input);
        // Bytes left after the MKI make decoding fail.
        Streams.assertEmpty(input);
        return new UseSRTPData(ints, bytes);
    }
}
