package app.core

import android.view.View

/** Fades the view in (made visible first). */
fun View.show() = ViewAnimators.fadeIn(this)

/** Fades the view out, then takes it out of the layout. */
fun View.hide() = ViewAnimators.fadeOutGone(this)
