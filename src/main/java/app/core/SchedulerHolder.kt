package app.core

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * The shared Rx schedulers under the names the presenters and operators use.
 */
object SchedulerHolder {

    @JvmStatic
    fun background(): Scheduler = Schedulers.io()

    @JvmStatic
    fun computation(): Scheduler = Schedulers.computation()

    @JvmStatic
    fun immediate(): Scheduler = Schedulers.trampoline()
}
