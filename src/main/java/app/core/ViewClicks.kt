package app.core

import android.view.View

/**
 * Extension forms of the [ViewAnimators] helpers that the views and fragments call on a view.
 */
fun View.setOnClick(action: (View) -> Unit) = ViewAnimators.setClickHandler(this, action)

fun View.setClickHandler(action: (View) -> Unit) = ViewAnimators.setClickHandler(this, action)

fun View.scaleIn() = ViewAnimators.scaleIn(this)

fun View.fadeIn(action: (() -> Unit)? = null) = ViewAnimators.fadeIn(this, action)

fun View.shake() = ViewAnimators.shake(this)

fun View.resetTranslation() = ViewAnimators.resetTranslation(this)
