package app.core

/** A fragment that takes the key presses its activity receives (the keypad sends them there). */
interface KeyDownHandler {
    fun handleKeyDown(keyCode: Int)
}
