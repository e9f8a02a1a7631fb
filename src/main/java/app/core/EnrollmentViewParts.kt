package app.core

/**
 * What both enrollment web screens do besides the web flow itself: open the home screen when the
 * flow is done, and the close, retry and continue steps of the screens that have them.
 */
interface EnrollmentListener2 : View2 {
    fun onOpen() {}

    fun onClose() {}

    fun onRetry() {}

    fun onContinue() {}
}

/** A screen with a loading spinner and a notice it can show; without them these do nothing. */
interface BaseView : View2 {
    fun showSpinner() {}

    fun hideSpinner() {}

    fun showNotice() {}
}

/** The bank-login web screen is the enrollment view, shown in a WebView. */
typealias AsheWebView = EnrollmentView
