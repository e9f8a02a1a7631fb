package app.core

/** The names under which the PIN login fragment reaches the views of [PinFragmentBinding]. */
val PinFragmentBinding.pinInput: PinView
    get() = pinView

val PinFragmentBinding.descriptionText
    get() = description
