/*
 * Function that, on each call, inflates a new ActivityBinding with the host MainActivity's layout
 * inflater.
 */
package app.core

class InflateBinding internal constructor(private val host: MainActivity) : Function0<ActivityBinding> {
    override fun invoke(): ActivityBinding {
        return ActivityBinding.inflate(host.layoutInflater)
    }
}
