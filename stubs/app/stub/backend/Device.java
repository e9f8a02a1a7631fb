/*
 * Stand-in for the bank's backend, which cannot be had (not from the first commit): a device
 * enrolled by "enroll/confirm". The app sends no public key there: the server hands the device a
 * secret (EnrollmentRest.deviceSecret), which the app keeps wrapped under its key material and
 * with which it signs (MACs) challenges; the server checks those signatures with the same secret.
 */
package app.stub.backend;

public final class Device {

    final String serialNumber;
    final String userId;
    final String logonId;
    final String secret;
    boolean active;
    boolean deleted;
    String deleteReason;
    boolean blocked;
    int pinFailures;
    long cooldownUntil;
    String challenge;
    long challengeExpiresAt;
    String pushToken;

    Device(String serialNumber, String userId, String logonId, String secret) {
        this.serialNumber = serialNumber;
        this.userId = userId;
        this.logonId = logonId;
        this.secret = secret;
    }

    public String serialNumber() {
        return serialNumber;
    }

    public String userId() {
        return userId;
    }

    /** The agreement (FtnAgreement.logonId) the device was enrolled with. */
    public String logonId() {
        return logonId;
    }

    public String secret() {
        return secret;
    }

    /** True once a signed challenge without a request id passed "devices/validate". */
    public boolean isActive() {
        return active;
    }

    public boolean isDeleted() {
        return deleted;
    }

    /** DeleteDeviceRequest.reason of the "devices" DELETE, or null. */
    public String deleteReason() {
        return deleteReason;
    }

    /** Blocked after too many failed PIN (signature) checks. */
    public boolean isBlocked() {
        return blocked;
    }

    public int pinFailures() {
        return pinFailures;
    }

    /** The challenge issued and not used yet, or null. */
    public String pendingChallenge() {
        return challenge;
    }

    /** The push token of the device's latest session init, or null. */
    public String pushToken() {
        return pushToken;
    }
}
