/*
 * Runnable that invokes the stored action with the single activity passed as both arguments.
 */
package app.core

import android.app.Activity

class ActivityRunnable2(private val mAction2: BinaryFunction<Activity, Activity, Any>, private val mActivity: Activity) : Runnable {

    override fun run() {
        mAction2.invoke(mActivity, mActivity)
    }

}
