/*
 * Client side of a handshake authenticated by signatures over the two handshake randoms.
 * readServerHello reads a signature scheme and hash bytes through a tee into a HandshakeHash,
 * reads a key exchange, and checks its signature with a signer seeded with the client random and
 * then the server random. buildClientKeyExchange needs the scheme from readServerHello and the
 * credentials from setCredentials. It feeds the randoms and buffered bytes into a sink built from
 * the client's private key, encrypts the output and returns the encoded key exchange.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import org.bouncycastle.crypto.tls.AlertDescription;
import org.bouncycastle.crypto.tls.TlsFatalAlert;

public class TlsHandshakeClient
    extends HandshakeClient
{
    protected ClientCredentials clientCredentials = null;


    public TlsHandshakeClient(int hashAlg, Vector algorithms, TlsContext context)
    {
        // Uses DefaultTlsOptions when the caller gives no options.
        this(hashAlg, algorithms, new DefaultTlsOptions(), context);
    }

    public TlsHandshakeClient(int hashAlg, Vector algorithms, TlsOptions options, TlsContext context)
    {
        super(hashAlg,algorithms,options,context);
    }

    /**
     * Reads the server's message and verifies its signature over the
     * client and server randoms and the message contents.
     *
     * @param inStr representing the server hello message
     */
    @Override
    public void readServerHello(InputStream inStr)
        throws IOException
    {
        final Randoms randoms = this.context.getRandoms();

        HandshakeHash hash = new HandshakeHash();

        // Bytes read through teeIn also go into hash, but the key exchange is read from inStr
        // directly, so its bytes bypass the hash.
        InputStream teeIn = new TeeInputStream(inStr, hash);

        this.signatureScheme = SignatureUtils.readSignatureScheme(this.keyType, teeIn);
        this.transcriptHash = new FieldElementBytes(SignatureUtils.readHashBytes(teeIn), this.signatureScheme);


        final KeyExchange keyEx = readKeyExchange(inStr);


        SignerResult result = createPrf(this.signerFactory, keyEx.getPublicKey(), randoms);
        // The hash is initialized only after the signer exists, because it needs the signer.
        hash.init(result);

        if (!result.verify(keyEx.getSignature()))
        {
            // A signature that fails verification ends the handshake with a decrypt_error alert.
            throw new TlsFatalAlert(AlertDescription.decrypt_error);
        }

    }

    /**
     * Build the client key exchange stream.
     *
     * @return the array of bytes containing the message.
     * @throws IOException if a problem occurs creating the array.
     */
    @Override
    public byte[] buildClientKeyExchange()
        throws IOException
    {

        //
        // We cannot start signing without a signature scheme.
        //
        if (this.signatureScheme == null)
        {
            // signatureScheme is set only by readServerHello, so calling this method first raises
            // internal_error.
            throw new TlsFatalAlert(AlertDescription.internal_error);
        }

        final BufferStream buf = new BufferStream();

        this.signer = SignatureUtils.createSigner(this.context.getVersion(), signatureScheme, buf);

        final PrivateKeyParams privateKey = KeyUtils.createPrivateKey(this.context, this.clientCredentials);

        final ByteSink2 userStream = KeyUtils.createSink(privateKey);

        final Randoms randoms = this.context.getRandoms();

        // The client random is written before the server random, the same order createPrf uses, so
        // swapping them changes the signed bytes.
        userStream.writeBytes(randoms.clientRandom, 0, randoms.clientRandom.length);
        userStream.writeBytes(randoms.serverRandom, 0, randoms.serverRandom.length);


        buf.writeTo(userStream);

        // The output array is sized from the sink's reported size before finish writes into it at
        // offset 0.
        final byte [] authentication = new byte[userStream.getOutputSize()];
        userStream.finish(authentication, 0);


        final byte [] encryptedAuthentication = this.clientCredentials.encrypt(authentication);

        // The encoded key exchange is written to buf after whatever buf already holds, and the
        // whole buffer is returned.
        new KeyExchange(privateKey, encryptedAuthentication).encode(buf);


        return buf.toByteArray();
    }

    protected SignerResult createPrf(SignerFactory signerFactory, PrivateKeyParams params, Randoms randoms) {
        SignerResult result = signerFactory.createSigner(params, hashAlg);
        result.update(randoms.clientRandom, 0, randoms.clientRandom.length);
        result.update(randoms.serverRandom, 0, randoms.serverRandom.length);
        return result;
    }

    @Override
    public void setCredentials(Credentials credentials) throws IOException {
        // Any other credentials type raises internal_error before the certificate or the stored
        // credentials change.
        if (!(credentials instanceof ClientCredentials)) {
            throw new TlsFatalAlert(AlertDescription.internal_error);
        }
        // The certificate is set before the credentials are stored, so if setCertificate throws,
        // clientCredentials keeps its previous value.
        setCertificate(credentials.getCertificate());
        this.clientCredentials = (ClientCredentials)credentials;
    }
}
