/*
 * Posts LaunchEvent.START to the presenter's events when given true, and EmptyScope when given
 * false.
 */
package app.core

class EventPoster internal constructor(private val owner: BlacklistPresenter) :
    Lambda<Unit>(1),
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (p1) {
            BlacklistPresenter.getEvents(owner).post(LaunchEvent.START)
        } else {
            BlacklistPresenter.getEvents(owner).post(EmptyScope)
        }

    }
}
