package app.core

/** Closes the activity's screens on the way out: the reverse of the slide that opened it. */
object ExitTransitions {
    fun beforeFinish(activity: MainActivity3) {
        FragmentTransitions.applySlideFromLeft(activity)
    }

    fun beforeFinishAffinity(activity: MainActivity3) {
        FragmentTransitions.applySlideFromLeft(activity)
    }
}
