/*
 * Enumerates reasons for deactivating a device; each DeleteDeviceRequest carries exactly one.
 */
package com.lorbelio.danskeid.sdk.enrollment.model

enum class DeactivationReason {

    /**
     * Constants prefixed BACKEND_ name backend calls or session-init steps.
     */
    BACKEND_REQUEST_APPROVE,
    BACKEND_REQUEST_CANCEL,
    BACKEND_GET_CHALLENGE,
    BACKEND_GET_REQUEST,
    BACKEND_SESSION_INIT_ASHE_URL,
    BACKEND_SESSION_INIT_SPLASH,
    BACKEND_SESSION_INIT_LOGIN,
    BACKEND_SESSION_INIT_CMA_CHALLENGE,

    SETTINGS,
    PIN_ATTEMPTS,
    FORGOT_PIN,
    SPLASH_VIEW_HANDLE_LOGIN,
    USER_LOGGED_IN_FALSE,

    SECURITY_EXCEPTION_ON_GETTING_THE_PIN

}
