package app.core

import android.view.View

/**
 * Extension forms of the [ViewAnimators] visibility helpers that the screens call on a view.
 */
fun View.setHiddenKeepingSpace(hidden: Boolean) = ViewAnimators.setHiddenKeepingSpace(this, hidden)

fun View.setVisibleOrGone(visible: Boolean) = ViewAnimators.setVisibleOrGone(this, visible)
