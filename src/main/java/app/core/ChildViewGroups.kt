/*
 * Lists the direct children of the host's cached group container that are ViewGroups, skipping
 * plain views.
 */
package app.core

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children

class ChildViewGroups internal constructor(private val host: GroupsScreen) : LambdaBase<List<ViewGroup>>(0), () -> List<ViewGroup> {

    override fun invoke(): List<ViewGroup> {
        // Throws ClassCastException if the cached view is not a LinearLayout.
        val layout = host.findCachedViewById(CodeTable.groupContainer) as LinearLayout

        return layout.children
                .filterIsInstance<ViewGroup>()
                .toList()
    }
}
