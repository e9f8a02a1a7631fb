/*
 * Stand-in for the bank's backend, which cannot be had (not from the first commit): an answer
 * that is not a success, carried as an exception from a handler to the reply. The app reads only
 * the HTTP status (NetworkStatus.mapError: 400, 401, 403, 423, 426, 500, 504); a body, where one
 * is given, is the JSON the app reads for that status (verifypin's VerifyPinResponse with 401),
 * else {"code": status, "message": text}.
 */
package app.stub.backend;

import com.google.gson.JsonElement;

final class BackendError extends RuntimeException {

    final int status;
    final JsonElement body;

    BackendError(int status, String message) {
        this(status, message, null);
    }

    BackendError(int status, String message, JsonElement body) {
        super(message);
        this.status = status;
        this.body = body;
    }
}
