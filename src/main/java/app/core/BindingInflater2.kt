/*
 * Builds an activity binding from the host activity's layout inflater each time it is invoked.
 */
package app.core

class BindingInflater2(private val activity: HostActivity) : () -> ActivityBinding {
        override fun invoke(): ActivityBinding = ActivityBinding.inflate(activity.layoutInflater)
    }
