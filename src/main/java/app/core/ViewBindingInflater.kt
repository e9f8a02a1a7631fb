/*
 * Builds the ActivityBinding from the host activity's layout inflater when invoked.
 */
package app.core

class ViewBindingInflater(private val activity: HostActivity) : () -> ActivityBinding {
    override fun invoke(): ActivityBinding = ActivityBinding.inflate(activity.layoutInflater)
}
