package app.core

/**
 * A marker interface extending [EnrollmentListener2].
 */
interface SessionMarker : EnrollmentListener2
