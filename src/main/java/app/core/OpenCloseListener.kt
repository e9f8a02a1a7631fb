/*
 * Callback pair for open and close events, neither taking arguments.
 */
package app.core

interface OpenCloseListener {
    fun onOpen()
    fun onClose()
}
