package app.core

// The names under which the enrollment screens (EnrollmentActivity, MainActivity2, FragmentHostActivity2,
// EnrollmentNavigator) and the blocked and permission screens reach their bindings and intent extras.

/** The screens read their intent extras through the same delegate as the start screen. */
typealias FieldDelegate<T> = ExtraDelegate<T>

typealias ActivityExtraDelegate<T> = ExtraDelegate<T>

typealias FlagDelegate<T> = ExtraDelegate<T>

/** The hosting activities' binding: the fragment frame and its loading indicator. */
typealias Options = ActivityBinding

typealias ScreenModel = ActivityBinding

typealias ScreenViewModel = ActivityBinding

/** MainActivity2 inflates its binding through the hosting activities' shared inflater. */
typealias ScreenModelFactory = BindingInitializer
