package app.core

/** A host that a screen asks to go back or on (BaseBindingFragment2's requestBack and requestNext). */
interface BackNextListener {
    fun onBack()
    fun onNext()
}
