package app.core

import android.view.View

/**
 * The children of this view, through ViewChildIterable (none when it is not a ViewGroup).
 */
internal fun View.childrenSequence(): Sequence<View> = ViewChildIterable(this)
