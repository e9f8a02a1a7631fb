package app.core

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

/** rxkotlin's addTo under the name the view models call. */
fun Disposable.store(bag: CompositeDisposable): Disposable = addTo(bag)

/** The language that OTP requests are fetched in: the first supported one of the device's locales. */
val appLanguage: String
    get() = getSupportedLanguage()

/**
 * The build's variant as the PIN login reads it: a demo build ([isNativeRuntime]) takes [demoPin]
 * without a login call. The builds here are not demo builds.
 */
object BuildVariant {
    val isNativeRuntime: Boolean = false
    val demoPin: String? = null
}

val buildVariant: BuildVariant
    get() = BuildVariant

/** A failed login or deactivation call of a screen: the error is logged. */
fun handleScreenFailure(error: Throwable) = Logger3.logError(error)
