/*
 * Inflates a fresh ActivityBinding from the activity's layout inflater each time it is invoked.
 */
package app.core

import android.app.Activity

class BindingInitializer(private val activity: Activity) : () -> ActivityBinding {
    override fun invoke() = ActivityBinding.inflate(activity.layoutInflater)
}
