package app.core

/**
 * Runs when the indicator's fade-in starts: enables it and starts the spinning image.
 */
class IndicatorStartAction internal constructor(private val indicator: LoadingIndicator) : () -> Unit {

    override fun invoke() {
        indicator.isEnabled = true
        indicator.spin()
    }
}
