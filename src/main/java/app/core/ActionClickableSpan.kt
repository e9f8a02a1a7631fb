package app.core

import android.text.style.ClickableSpan
import android.view.View

class ActionClickableSpan(private val action: (View) -> Unit) : ClickableSpan() {
    /**
     * Passes the clicked widget, the view showing the text, to action.
     */
    override fun onClick(widget: View) = action(widget)
}

/** The span under the name SpannableStringBuilder.clickable gives it. */
typealias OnClickSpan = ActionClickableSpan
