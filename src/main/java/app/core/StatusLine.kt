package app.core

/**
 * An HTTP response's status line: its protocol, its three-digit code and its message.
 */
class StatusLine(
    @JvmField val protocol: AlpnProtocol,
    @JvmField val code: Int,
    @JvmField val message: String
)
