package app.core

/**
 * An event of the biometric screen's view model (BiometricAuthViewModel.events), handled by
 * BiometricActivity; EmptyObject is the one a failed cipher result sends.
 */
abstract class Event
