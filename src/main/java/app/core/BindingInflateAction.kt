/*
 * Inflates a new ActivityBinding from the navigator's layout inflater on every call.
 */
package app.core

class BindingInflateAction internal constructor(
	internal val activity: EnrollmentNavigator
) : () -> ActivityBinding {

	override fun invoke(): ActivityBinding = ActivityBinding.inflate(activity.layoutInflater)
}
