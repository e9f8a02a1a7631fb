package app.core

/**
 * The listener that [OptionsDialog] holds; ToggleEnabledListener flips a button with it.
 */
internal interface ClickListener {
    fun onToggle()
}
