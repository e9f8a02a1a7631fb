package app.core

/**
 * Told by [OptionsDialog] when its continue row is used.
 */
internal interface ClickListener {
    fun onToggle()
}
