package app.core

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * A context in which views are built: the [owner] they are built for, its [context], the root
 * [view], and how a built view is added to it (ViewGroupHost adds it to its view group).
 */
interface Receiver<out T> {
    val owner: T
    val context: Context
    val view: View

    fun addView(view: View?, params: ViewGroup.LayoutParams?)
}
