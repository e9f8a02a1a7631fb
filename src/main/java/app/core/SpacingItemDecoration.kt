/*
 * Adds a bottom gap, read from a dimension resource, below every RecyclerView item except the
 * last.
 */
package app.core

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(@DimenRes heightDimension: Int) : RecyclerView.ItemDecoration() {
    private val spacingRes = heightDimension
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val i = parent.getChildLayoutPosition(view)
        // getDimension returns pixels as a float and toInt truncates, so 12.75 px becomes 12.
        val spacing = parent.getContext().getResources().getDimension(spacingRes).toInt()
        val adapter = parent.adapter
        // Every item except the last one gets spacing below it
        if (i != ((adapter?.itemCount ?: 0) - 1)) {
            outRect.bottom = spacing
        }
    }
}
