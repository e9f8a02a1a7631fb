/*
 * Stand-in for the bank's backend, which cannot be had (not from the first commit): opening and
 * sealing the JOSE bodies of the app's JweEncryptionModel {"token": "..."} with jose4j.
 *
 * The app (JweRequestBodyConverter, BiometricKeyVault) encrypts SessionInitRequest under the
 * backend's public "init tech key" (its key id in the "kid" header) and every later body under
 * its session key (SessionInitRequest.sessionKey); the algorithm names themselves are hidden
 * strings, so the server reads them from each token's header: RSA* and ECDH* key management open
 * with the server's own key pairs, every other (dir, A*KW, A*GCMKW) with a session key; a signed
 * (HS*) layer is checked with a session key; layers may be nested (the interceptor's retry wraps
 * a token once more, in a claims set under the new key), and a JWT claims set whose "sub" holds
 * the JSON body or a further layer gives it.
 * Answers are sealed in the form the request came in: same layer kind and algorithms (for a
 * session init, "dir" with the request's content encryption), under the session key.
 */
package app.stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.Key;
import java.security.KeyPair;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jose4j.jwa.AlgorithmConstraints;
import org.jose4j.jwe.JsonWebEncryption;
import org.jose4j.jws.JsonWebSignature;
import org.jose4j.keys.AesKey;
import org.jose4j.keys.HmacKey;
import org.jose4j.lang.JoseException;

final class JoseEnvelope {

    /** The outer layer of a body: kind "JWE" or "JWS", its alg and (JWE) enc. */
    static final class Form {
        final String kind;
        final String alg;
        final String enc;

        Form(String kind, String alg, String enc) {
            this.kind = kind;
            this.alg = alg;
            this.enc = enc;
        }
    }

    static final class Opened {
        String json;
        /** The session whose key opened the outer layer (null when the server's key pair did). */
        Session session;
        Form form;
    }

    /** The server's side: its key pairs and the sessions whose keys may open a body. */
    interface Keys {
        KeyPair rsa();

        KeyPair ec();

        String keyId();

        /** Sessions to try for a symmetric layer: those named by kid first, then the newest. */
        List<Session> candidates(String kid);
    }

    private static final Set<String> CLAIM_NAMES =
            new HashSet<String>(Arrays.asList("sub", "iat", "exp", "nbf", "jti", "iss", "aud"));

    private JoseEnvelope() {
    }

    static boolean isCompact(String s) {
        int dots = 0;
        if (s.isEmpty()) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '.') {
                dots++;
            } else if (!(Character.isLetterOrDigit(c) || c == '-' || c == '_')) {
                return false;
            }
        }
        return dots == 2 || dots == 4;
    }

    static Opened open(String token, Keys keys) {
        Opened opened = new Opened();
        String text = token.trim();
        for (int depth = 0; depth < 4 && isCompact(text); depth++) {
            int dots = text.length() - text.replace(".", "").length();
            text = dots == 4 ? openJwe(text, keys, opened) : openJws(text, keys, opened);
            text = unclaim(text.trim());
        }
        opened.json = text;
        return opened;
    }

    private static JsonWebEncryption jwe(String compact) throws JoseException {
        JsonWebEncryption jwe = new JsonWebEncryption();
        jwe.setAlgorithmConstraints(AlgorithmConstraints.NO_CONSTRAINTS);
        jwe.setContentEncryptionAlgorithmConstraints(AlgorithmConstraints.NO_CONSTRAINTS);
        jwe.setCompactSerialization(compact);
        return jwe;
    }

    private static String openJwe(String compact, Keys keys, Opened opened) {
        String alg;
        String enc;
        String kid;
        try {
            JsonWebEncryption header = jwe(compact);
            alg = header.getAlgorithmHeaderValue();
            enc = header.getEncryptionMethodHeaderParameter();
            kid = header.getKeyIdHeaderValue();
        } catch (JoseException e) {
            throw new BackendError(400, "unreadable JWE: " + e.getMessage());
        }
        if (alg == null) {
            throw new BackendError(400, "JWE without alg");
        }
        if (alg.startsWith("RSA") || alg.startsWith("ECDH")) {
            if (kid != null && !kid.equals(keys.keyId())) {
                throw new BackendError(403, "unknown init key id " + kid);
            }
            Key key = alg.startsWith("RSA") ? keys.rsa().getPrivate() : keys.ec().getPrivate();
            try {
                JsonWebEncryption jwe = jwe(compact);
                jwe.setKey(key);
                String plain = jwe.getPlaintextString();
                if (opened.form == null) {
                    opened.form = new Form("JWE", "dir", enc);
                }
                return plain;
            } catch (JoseException e) {
                throw new BackendError(400, "cannot decrypt with the init key: " + e.getMessage());
            }
        }
        for (Session s : keys.candidates(kid)) {
            try {
                JsonWebEncryption jwe = jwe(compact);
                jwe.setKey(new AesKey(s.key));
                String plain = jwe.getPlaintextString();
                if (opened.form == null) {
                    opened.form = new Form("JWE", alg, enc);
                    opened.session = s;
                }
                return plain;
            } catch (JoseException | RuntimeException e) {
                // not this session's key
            }
        }
        throw new BackendError(403, "no session key opens this body (session unknown or ended)");
    }

    private static String openJws(String compact, Keys keys, Opened opened) {
        String alg;
        String kid;
        try {
            JsonWebSignature header = new JsonWebSignature();
            header.setCompactSerialization(compact);
            alg = header.getAlgorithmHeaderValue();
            kid = header.getKeyIdHeaderValue();
        } catch (JoseException e) {
            throw new BackendError(400, "unreadable JWS: " + e.getMessage());
        }
        if (alg == null || !alg.startsWith("HS")) {
            throw new BackendError(400, "JWS algorithm not checkable here: " + alg);
        }
        for (Session s : keys.candidates(kid)) {
            try {
                JsonWebSignature jws = new JsonWebSignature();
                jws.setAlgorithmConstraints(AlgorithmConstraints.NO_CONSTRAINTS);
                jws.setCompactSerialization(compact);
                jws.setKey(new HmacKey(s.key));
                if (jws.verifySignature()) {
                    if (opened.form == null) {
                        opened.form = new Form("JWS", alg, null);
                        opened.session = s;
                    }
                    return jws.getPayload();
                }
            } catch (JoseException | RuntimeException e) {
                // not this session's key
            }
        }
        throw new BackendError(403, "no session key verifies this body (session unknown or ended)");
    }

    /** A JWT claims set that carries the body or a further layer as its "sub" gives it; anything else stays. */
    private static String unclaim(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            if (!e.isJsonObject()) {
                return text;
            }
            JsonObject o = e.getAsJsonObject();
            JsonElement sub = o.get("sub");
            if (sub == null || !sub.isJsonPrimitive() || !sub.getAsJsonPrimitive().isString()) {
                return text;
            }
            for (Map.Entry<String, JsonElement> m : o.entrySet()) {
                if (!CLAIM_NAMES.contains(m.getKey())) {
                    return text;
                }
            }
            String inner = sub.getAsString().trim();
            return inner.startsWith("{") || inner.startsWith("[") || isCompact(inner) ? inner : text;
        } catch (RuntimeException e) {
            return text;
        }
    }

    /** Seals an answer under the session key in the given form. */
    static String seal(String json, Session session, Form form) {
        try {
            if ("JWS".equals(form.kind)) {
                JsonWebSignature jws = new JsonWebSignature();
                jws.setAlgorithmConstraints(AlgorithmConstraints.NO_CONSTRAINTS);
                jws.setAlgorithmHeaderValue(form.alg);
                jws.setKeyIdHeaderValue(session.id);
                jws.setKey(new HmacKey(session.key));
                jws.setPayload(json);
                return jws.getCompactSerialization();
            }
            JsonWebEncryption jwe = new JsonWebEncryption();
            jwe.setAlgorithmConstraints(AlgorithmConstraints.NO_CONSTRAINTS);
            jwe.setContentEncryptionAlgorithmConstraints(AlgorithmConstraints.NO_CONSTRAINTS);
            jwe.setAlgorithmHeaderValue(form.alg);
            jwe.setEncryptionMethodHeaderParameter(encFor(form, session.key.length));
            jwe.setKeyIdHeaderValue(session.id);
            jwe.setKey(new AesKey(session.key));
            jwe.setPlaintext(json);
            return jwe.getCompactSerialization();
        } catch (JoseException e) {
            throw new BackendError(500, "cannot seal the answer: " + e.getMessage());
        }
    }

    /** With "dir" the content key is the session key, so the enc must fit its length. */
    private static String encFor(Form form, int keyLength) {
        String enc = form.enc;
        if (!"dir".equals(form.alg)) {
            return enc != null ? enc : "A256GCM";
        }
        int needed = enc == null ? -1
                : enc.equals("A128GCM") ? 16 : enc.equals("A192GCM") ? 24 : enc.equals("A256GCM") ? 32
                : enc.equals("A128CBC-HS256") ? 32 : enc.equals("A192CBC-HS384") ? 48
                : enc.equals("A256CBC-HS512") ? 64 : -1;
        if (needed == keyLength) {
            return enc;
        }
        return keyLength == 64 ? "A256CBC-HS512" : keyLength == 48 ? "A192CBC-HS384"
                : keyLength == 24 ? "A192GCM" : keyLength == 16 ? "A128GCM" : "A256GCM";
    }
}
