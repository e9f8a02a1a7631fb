package app.core

/** The screens' name for their builder-style dialog. */
typealias EnrollmentDialog = AlertDialogFragment
