package app.core

/**
 * What failed, as the screens report it to their result dialogs.
 */
enum class ErrorCode {
    ASHE_CONFIRM_ENROLL,
    ASHE_FETCH_STATUS,
    ASHE_FINISH_ENROLL,
    ASHE_NON_LOADING_FETCH_ERROR,
    ASHE_NON_LOADING_FETCH_STATUS,
    ASHE_NULL_URL,
    ENROLL_FAIL_ACTIVATION,
    MAIN_DEACTIVATE_APP,
    NO_INTERNET,
    REQUEST_FAILED
}
