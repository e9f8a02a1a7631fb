/*
 * Stand-in for the bank's backend, which cannot be had (not from the first commit): a one-time
 * request (OTP request) that a user is asked to approve or reject. A test or run fills the public
 * fields and hands it to BackendServer.addPendingRequest / addQrRequest / addQrTokenRequest; the
 * server gives it its id (and, for the QR kinds, the QR challenges or the app-switch token) and
 * keeps its state. Sent in the form of the app's OTPRequestRest: {"otpRequestId", "product",
 * "brand", "locale", "content": {"title", "line1", "line2", "additionalText", "successTitle",
 * "successText"}, "isQR"}.
 */
package app.stub.backend;

import java.util.Collections;
import java.util.List;

public final class PendingRequest {

    public enum Status { PENDING, APPROVED, CANCELLED }

    /** The user (EnrollmentRest.userId of the enrolled device) who is asked. */
    public String userId;
    public String product = "";
    public String brand = "";
    public String locale = "en";
    public String title;
    public String line1;
    public String line2;
    public String additionalText;
    public String successTitle;
    public String successText;

    // Set by the server.
    int id;
    boolean qr;
    List<String> qrChallenges;
    String appSwitchToken;
    boolean verified;
    /** The QR challenges in the order the app sent them to devices/qr/verify (its signatures come in that order). */
    List<String> verifiedQrChallenges;
    Status status = Status.PENDING;
    String approvedBy;
    String authType;

    public PendingRequest() {
    }

    public PendingRequest(String userId, String title, String line1, String successTitle) {
        this.userId = userId;
        this.title = title;
        this.line1 = line1;
        this.successTitle = successTitle;
    }

    public int id() {
        return id;
    }

    public boolean isQr() {
        return qr;
    }

    /** The challenges a QR request shows as QR codes (what the app scans), else empty. */
    public List<String> qrChallenges() {
        return qrChallenges == null ? Collections.<String>emptyList() : qrChallenges;
    }

    /** The token of a QR app-switch request (what the link into the app carries), else null. */
    public String appSwitchToken() {
        return appSwitchToken;
    }

    public boolean isVerified() {
        return verified;
    }

    public Status status() {
        return status;
    }

    /** Serial number of the device that approved it, or null. */
    public String approvedBy() {
        return approvedBy;
    }

    /** The authType the approving call named (PIN, UNKNOWN_BIO), or null. */
    public String authType() {
        return authType;
    }
}
