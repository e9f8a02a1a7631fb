package app.core

import android.view.View

/**
 * Sets a Kotlin function as the view's click listener.
 */
fun View.setOnClick(action: (View) -> Unit) = setOnClickListener(action)
