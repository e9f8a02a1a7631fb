/*
 * Callable task that reads one config value from the presenter, keyed by a decoded string, and
 * reports it through the shared metrics reporter.
 */
package app.core

internal class ConfigLogger(private val configProvider: OtpRequestPresenter) : () -> Unit {

    override fun invoke() {
        logConfig()
    }

    fun logConfig() {
        MetricsReporter.instance.report(configProvider.readConfig(StringDecoder.decode(19057)))
    }
}
