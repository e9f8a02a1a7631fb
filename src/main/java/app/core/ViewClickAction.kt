package app.core

import android.view.View

/**
 * Click event action for a simple view click.
 */
class ViewClickAction(private val owner: ClickOwner) : (View) -> Unit {
    /**
     * The clicked view is ignored; only the owner is passed on.
     */
    override fun invoke(view: View) {
        ClickOwner.handleClick(owner)
    }
}
