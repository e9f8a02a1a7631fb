/*
 * Single-method callback that receives a String through onMessage.
 */
package app.core

interface StringCallbackB {
    fun onMessage(message: String)
}
