package app.core

/** The view that follows the session state of its screen (the loading indicator). */
interface SessionListener {
    fun resumeSession()
    fun timeoutSession()
}
