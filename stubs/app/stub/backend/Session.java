/*
 * Stand-in for the bank's backend, which cannot be had (not from the first commit): one session
 * made by "sessions/init". Its key is the app's SessionInitRequest.sessionKey (Base64 of the 32
 * random bytes the app keeps); with JWE on, the app's bodies after session init are encrypted
 * under it and the server answers under it. A session ends when its time is up
 * (BackendServer.setSessionTtlSeconds, expireSessions), when the same app instance (device.id)
 * starts a new one, or when its device is deleted.
 */
package app.stub.backend;

import com.google.gson.JsonObject;

public final class Session {

    final String id;
    final byte[] key;
    final String appInstanceId;
    final String pushToken;
    final JsonObject request;
    String userId;
    String serialNumber;
    long expiresAt;
    Session replacedBy;
    /** The JOSE form of the last body that came in under this session's key (null: plain). */
    JoseEnvelope.Form form;

    Session(String id, byte[] key, String appInstanceId, String pushToken, String userId,
            String serialNumber, JsonObject request, long expiresAt) {
        this.id = id;
        this.key = key;
        this.appInstanceId = appInstanceId;
        this.pushToken = pushToken;
        this.userId = userId;
        this.serialNumber = serialNumber;
        this.request = request;
        this.expiresAt = expiresAt;
    }

    public String id() {
        return id;
    }

    public byte[] key() {
        return key.clone();
    }

    public String userId() {
        return userId;
    }

    public String serialNumber() {
        return serialNumber;
    }

    /** The push token the app sent with session init (device.pushToken), or null. */
    public String pushToken() {
        return pushToken;
    }

    /** The app's SessionInitRequest as the server read it (decrypted). */
    public JsonObject request() {
        return request.deepCopy();
    }

    public boolean isLive() {
        return replacedBy == null && System.currentTimeMillis() < expiresAt;
    }
}
