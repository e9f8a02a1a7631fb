package app.core

import androidx.annotation.ColorRes

/**
 * The forms in which activities and fragments call [LoadingIndicator]: setting the spinner image
 * (and backdrop colour) is [LoadingIndicator.applyStyle]; show and hide are its fade-in
 * ([LoadingIndicator.runWhenLaidOut]) and fade-out ([LoadingIndicator.runWhenDetached]), as
 * ThemedActivity's showSpinner and hideSpinner use them. Show, hide and setIcon are members of
 * [LoadingIndicator], as the screens outside this package call them without an import.
 */
fun LoadingIndicator.setSpinner(drawableIndicator: Int, @ColorRes backgroundColor: Int) =
    applyStyle(drawableIndicator, backgroundColor)

fun LoadingIndicator.spinner(drawableIndicator: Int) = applyStyle(drawableIndicator)

fun LoadingIndicator.setSpinnerDrawable(drawableIndicator: Int) = applyStyle(drawableIndicator)
