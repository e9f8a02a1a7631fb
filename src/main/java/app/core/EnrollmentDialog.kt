package app.core

/** The dialogs that the enrollment and request screens build are [AlertDialogFragment]s. */
typealias EnrollmentDialog = AlertDialogFragment
