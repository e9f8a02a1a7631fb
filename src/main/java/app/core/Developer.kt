package app.core

/** The developer switches that the screens check; each is off. */
enum class Developer(val isEnabled: Boolean) {
    OFFLINE(false)
}
