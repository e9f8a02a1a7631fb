package app.core

/**
 * A host of step screens that moves one step back or on when a screen asks it to.
 */
interface BackNextListener {
    fun onBack()
    fun onNext()
}
