package app.core

/** The activity that shows the drawer toggle, which the scan screen hides while it runs. */
interface CloseButtonHost {
    fun showCloseButton()
    fun hideCloseButton()
}
