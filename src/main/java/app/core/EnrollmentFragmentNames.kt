package app.core

/** The tag the enrollment screen's helpers log under. */
val EnrollmentFragment.Companion.logTag: String
    get() = EnrollmentFragment::class.java.canonicalName!!
