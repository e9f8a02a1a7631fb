package app.core

interface StringCallback {
    /**
     * Receives a non-null message string.
     */
    fun onMessage(message: String)
}
