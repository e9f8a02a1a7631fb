/*
 * Inflates a new ActivityLayoutBinding from the host activity's layout inflater on every
 * invocation.
 */
package app.core

class LayoutBindingLazy internal constructor(private val host: LayoutActivity) : LambdaBase<ActivityLayoutBinding>(0), () -> ActivityLayoutBinding {
    override fun invoke(): ActivityLayoutBinding = ActivityLayoutBinding.inflate(host.layoutInflater)
}
