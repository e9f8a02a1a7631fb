package app.core

/** The view side of the screens that a presenter drives, as their view interfaces extend it. */
interface EnrollmentListener2 : View2
