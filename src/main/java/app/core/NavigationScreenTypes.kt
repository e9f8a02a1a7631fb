package app.core

// The names under which the navigation screens (MainActivity4 and its pager) reach their intent
// extras and the tracker of the started screen.

/** The navigation screens read their intent extras through the same delegate as the start screen. */
typealias IntentExtra<T> = ExtraDelegate<T>

/** The screen that started last, as the pager's start reports it. */
typealias ActivityTracker = ActivityStartHandler
