package app.core

// Names under which the app-level handlers reach classes that the tree holds otherwise.

/** The constructor marker of the synthetic constructors (LoggerProvider), the served one. */
typealias ConstructorMarker = kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Runs [command] on the presenter's screen, if one is attached: the static form in which the OTP
 * request presenter's handlers (OtpErrorHandler) reach its view, as CoroutineHost.runOnView does
 * for the web screen.
 */
fun OtpRequestPresenter.Companion.runOnView(presenter: OtpRequestPresenter, command: (OtpScreen) -> Unit) =
    presenter.withView { command(it) }
