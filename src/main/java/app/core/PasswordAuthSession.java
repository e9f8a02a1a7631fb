/*
 * Keeps a client key pair and a server verifier built from Parameters, and replaces them as the
 * session runs: encrypt swaps in the key pair the Processor produces, generateKeys builds both
 * through a Handshake2, and restoreState rebuilds them from stored bytes after checking that they
 * agree. Each replacement also puts the client public key into the context's storage. verify
 * builds a separate verifier from a given session key and leaves the session's keys unchanged.
 */
package app.core;

import org.bouncycastle.util.Arrays;
import java.security.SecureRandom;
import java.text.ParseException;

/**
 * Stateful verification session.
 */
public final class PasswordAuthSession {

  private Parameters params;
  private SessionContext context;
  private SecureRandom random;
  private KeyPair2 clientKeys;
  private Verifier serverKeys;

  /**
   * Returns a new session performing verification based on the supplied
   * parameters.
   *
   * @param params Session parameters.
   * @param random A SecureRandom instance.
   *
   * @throws NullPointerException If params is null.
   */
  public PasswordAuthSession(Parameters params, SecureRandom random) {
    if (params == null) {
      throw new NullPointerException(StringPool.get(7989));
    }
    this.params = params;
    this.context = params.createContext();
    // random is used only by generateKeys; the constructor builds its keys from params alone.
    this.random = random;

    KeyPairBuilder kpb = new KeyPairBuilder(params);
    this.clientKeys = kpb.build();

    VerifierBuilder vb = new VerifierBuilder(params);
    this.serverKeys = vb.build();
  }

  private void rotateKeys(KeyPair2 myKeys, Verifier serverKeys) {
    // Stores the current clientKeys public key under a new array of params.getLength() bytes, then
    // installs the given keys; both callers assign clientKeys before calling.
    context.getStorage()
      .put(new byte[params.getLength()], clientKeys.getPublicKey());

    this.clientKeys = myKeys;
    this.serverKeys = serverKeys;
  }

  public byte[] encrypt(byte[] data) {
    if (data == null) {
      throw new NullPointerException(StringPool.get(7994));
    }

    Processor processor = new Processor();
    // A new Processor is made on each call, so no processing state carries over between encrypt
    // calls.
    processor.init(true, clientKeys);

    byte[] ret = processor.process(data);

    // The assignment inside the argument replaces clientKeys before rotateKeys reads it.
    rotateKeys(clientKeys = (KeyPair2) processor.getResult(), serverKeys);

    return ret;
  }

  protected SessionContext getContext() {
    return context;
  }

  public byte[] getPrivateKey() {
    return clientKeys.getPrivateKey();
  }

  public byte[] getPublicKey() {
    return clientKeys.getPublicKey();
  }

  public void restoreState(byte[] privateKey, byte[] serverKey) {
    if (privateKey == null) {
      throw new NullPointerException(StringPool.get(7993));
    }
    if (serverKey == null) {
      throw new NullPointerException(StringPool.get(7992));
    }

    KeyPairBuilder kpb = new KeyPairBuilder(params);
    KeyPair2 keys = kpb.withInput(privateKey, context).build();

    VerifierBuilder vb = new VerifierBuilder(params);
    Verifier s = vb.withKey(serverKey).build();

    // Both checks below must pass; the fields are assigned only at the end, so a failed check
    // leaves the session unchanged.
    byte[] sessionKey1 = keys.getSessionKey(),
        sessionKey2 = s.getSessionKey();

    // Constant-time comparison keeps the time taken independent of where the arrays first differ.
    if (!Arrays.constantTimeAreEqual(sessionKey1, sessionKey2)) {
      throw new IllegalStateException(StringPool.get(7991));
    }

    byte[] pub1 = keys.getPublicKey(),
        pub2= s.getPublicKey();

    if (!Arrays.constantTimeAreEqual(pub1, pub2)) {
      throw new IllegalStateException(StringPool.get(7990));
    }

    // store the new public key and keep the restored keys
    this.context.getStorage().put(new byte[params.getLength()], pub1);

    this.clientKeys = keys;
    this.serverKeys = s;
  }

  public Parameters getParams() {
    return params;
  }

  /**
   * Generates new keys for this session and rotates them in.
   */
  public void generateKeys() {
    Builder sb = new Builder();

    sb.setHandshake(new Handshake2(getParams(), random));

    BuildResult result = sb.build();

    clientKeys = (KeyPair2) result.getKeyPair();
    serverKeys = (Verifier) result.getVerifier();

    rotateKeys(clientKeys, serverKeys);
  }

  public byte[] getServerPublicKey() {
    return serverKeys.getServerPublicKey();
  }

  public boolean verify(byte[] m0, byte[] m1, byte[] sessionKey)
      throws ParseException {
    if (m0 == null) {
      throw new NullPointerException(StringPool.get(7997));
    }
    if (m1 == null) {
      throw new NullPointerException(StringPool.get(7996));
    }
    if (sessionKey == null) {
      throw new NullPointerException(StringPool.get(7995));
    }
    Processor processor = new Processor();
    VerifierBuilder vb = new VerifierBuilder(getParams());
    // Initialised with false, unlike encrypt's true, and with a verifier built from the given
    // session key rather than serverKeys.
    processor.init(false, vb.withKey(sessionKey).build());
    return processor.verifyData(m0, m1);
  }
}
