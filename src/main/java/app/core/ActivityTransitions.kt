package app.core

import android.app.Activity

/** The slide-in from the right that FragmentTransitions applies, in the extension form its callers use. */
fun Activity.applySlideFromRight() = FragmentTransitions.applySlideFromRight(this)
