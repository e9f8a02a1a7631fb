package app.core

import com.lorbelio.danskeid.sdk.blacklist.model.BlacklistedApp

// What the start screen's controller (BlacklistPresenter) emits and SplashActivity routes on.

/** The start screen's events are the [AbstractHolder] hierarchy. */
typealias SessionControllerEvent = AbstractHolder

/** The app is enrolled: the main screens open (SplashActivity's NewUserEvent). */
object LaunchEvent : AbstractHolder()

/** The app is not enrolled ([EmptyScope], SplashActivity's ReturningUserEvent): onboarding opens. */
sealed class ScopeState : AbstractHolder()

/** The user is blocked: the migration screen opens. */
object MigrationEvent : AbstractHolder()

/** An upgrade is required; routes by the enrolled flag. */
class EnrollmentEvent(val isEnrolled: Boolean) : AbstractHolder()

/** A URI to offer in a chooser. */
class UriEvent(val uri: String) : AbstractHolder()

/** A listed app that is installed: the block screen opens for its package. */
class PackageIdentifier(val packageId: String) : AbstractHolder()

/** The splash's name for the block screen that it opens with a listed app's package. */
typealias AppLauncherActivity = BlockedActivity

/** The blacklisted apps to check against the installed ones. */
class BlacklistedAppsEvent(val blacklistedApps: List<BlacklistedApp>) : AbstractHolder()
