/*
 * Stand-in for the bank's backend, which cannot be had (not from the first commit): the answer of
 * its "settings" endpoint, as given to the server (BackendServer.setSettings). It is sent in the
 * form of the app's SettingsResponse: {"feedBack": {"otpsApprovedMin", "delayInSeconds",
 * "targetPercentage", "lastUpdated"}, "qrChallengeCount"}; lastUpdated as an ISO 8601 UTC text,
 * which Gson's default Date adapter reads.
 */
package app.stub.backend;

import java.util.Date;

public final class BackendSettings {

    public final int otpsApprovedMin;
    public final int delayInSeconds;
    public final int targetPercentage;
    public final Date lastUpdated;
    /** How many QR codes a QR request shows (and verify/validate expect). */
    public final int qrChallengeCount;

    public BackendSettings(int otpsApprovedMin, int delayInSeconds, int targetPercentage,
            Date lastUpdated, int qrChallengeCount) {
        if (qrChallengeCount < 1) {
            throw new IllegalArgumentException("qrChallengeCount must be at least 1");
        }
        this.otpsApprovedMin = otpsApprovedMin;
        this.delayInSeconds = delayInSeconds;
        this.targetPercentage = targetPercentage;
        this.lastUpdated = lastUpdated == null ? new Date(0L) : new Date(lastUpdated.getTime());
        this.qrChallengeCount = qrChallengeCount;
    }
}
