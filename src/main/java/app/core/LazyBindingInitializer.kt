/*
 * On each call, inflates a new ActivityBinding from the activity's layout inflater, so each call
 * returns a new binding rather than a cached one.
 */
package app.core

import android.app.Activity

class LazyBindingInitializer internal constructor(private val activity: Activity) :
    LambdaBase<ActivityBinding?>(0), Function0<ActivityBinding?> {
    public override fun invoke(): ActivityBinding {
        val inflater = activity.layoutInflater
        val bindingFactory = ActivityBinding.inflate(inflater)
        return bindingFactory
    }
}
