/*
 * Casts a View to ViewGroup, throwing ClassCastException for any other view.
 */
package app.core

import android.view.View
import android.view.ViewGroup

internal object ViewGroupCast: Function1<View, ViewGroup> {
    override fun invoke(receiver: View): ViewGroup {
        return receiver as ViewGroup
    }
}
