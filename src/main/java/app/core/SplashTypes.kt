package app.core

// The names under which the start screen's files reach its binding and its extra.

/** The splash layout's binding, as SplashBindingFactory names it. */
typealias ActivitySplashBinding = SplashBinding

/** The start screen reads its flag through the same delegate as the other screens' extras. */
typealias PreferenceDelegate<T> = ExtraDelegate<T>
