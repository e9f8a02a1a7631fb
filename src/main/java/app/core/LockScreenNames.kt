package app.core

/**
 * ActivityLauncher's target: the enrollment screen, which reads the three boolean extras that
 * ActivityLauncher sets one at a time (blocked, upgrade required, timed out) and opens plain when
 * none is set.
 */
typealias LockScreenActivity = EnrollmentActivity
