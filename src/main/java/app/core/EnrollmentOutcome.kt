package app.core

/**
 * What EnrollmentViewModel reports after an enroll call: the confirmation went through, or why it
 * did not. Each kind of failure has its own sealed base, which its one shared instance extends.
 */
sealed class EnrollmentOutcome

/** The enrollment was confirmed; the flag tells whether this device was deactivated before. */
class Enrolled(val previouslyDeactivated: Boolean) : EnrollmentOutcome()

/** No agreement had been chosen when enroll was called, so nothing was confirmed. */
sealed class DispatchMode : EnrollmentOutcome()

/** The backend did not answer in time (a gateway timeout). */
sealed class AbstractContext : EnrollmentOutcome()

/** The user is blocked. */
object UserBlockedResult : EnrollmentOutcome()

/** The app must be upgraded before it can enroll. */
sealed class NoneBase : EnrollmentOutcome()

/** Any other error. */
sealed class NavigationState : EnrollmentOutcome()
