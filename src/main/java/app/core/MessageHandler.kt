/*
 * Callback interface that receives one string message per call.
 */
package app.core

interface MessageHandler {
    fun onMessage(message: String)
}
