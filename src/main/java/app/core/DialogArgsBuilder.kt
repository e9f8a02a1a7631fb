/*
 * Builds a HowItWorksFragment whose argument Bundle carries the item's column start, column count
 * and row count, and exposes that fragment's tag.
 */
package app.core

import android.os.Bundle

class DialogArgsBuilder private constructor() {
    fun newInstance(activity: Item): HowItWorksFragment {
        val resumed = HowItWorksFragment()
        val bundle = Bundle()
        val COL_START = activity.colStart
        // The keys are looked up in StringTable, so code reading these arguments needs the same
        // keys.
        bundle.putInt(StringTable.lookup(4420), COL_START)
        val COL_COUNT = activity.colCount
        bundle.putInt(StringTable.lookup(4421), COL_COUNT)
        val ROW_COUNT = activity.rowCount
        bundle.putInt(StringTable.lookup(4422), ROW_COUNT)
        resumed.setArguments(bundle)
        return resumed
    }

    val fragmentTag: String get() = HowItWorksFragment.fragmentTag()
}
