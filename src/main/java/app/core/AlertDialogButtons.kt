package app.core

import com.lorbelio.danskeid.R

// The main screen's shared error dialog in the forms it configures it: a general error with one
// button, replacing any earlier buttons.

/** General error; OK runs the action. */
fun AlertDialogFragment.withAction(action: (AlertDialogFragment) -> Unit): AlertDialogFragment =
    withGeneralErrorOk(action)

/** General error with a plain OK. */
fun AlertDialogFragment.withDefaultButton(): AlertDialogFragment = withGeneralErrorOk()

/** General error with a plain close button. */
fun AlertDialogFragment.withCloseButton(): AlertDialogFragment =
    setTitleRes(R.string.dialog_general_error).addButtons(DialogButton(R.string.general_close))

/** General error with a plain try-again button. */
fun AlertDialogFragment.withRetryButton(): AlertDialogFragment =
    setTitleRes(R.string.dialog_general_error).addButtons(DialogButton(R.string.general_try_again))
