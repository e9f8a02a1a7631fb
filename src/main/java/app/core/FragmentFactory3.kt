/*
 * Creates a PinLoginFragment whose argument bundle holds the two flags, and gives the tag to
 * register it under.
 */
package app.core

import android.os.Bundle

object FragmentFactory3 {

    fun getFragmentTag(): String = PinLoginFragment.tag()

    fun createFragment(showNotNowButton: Boolean, isPinReset: Boolean) =
            PinLoginFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(StringTable.compute(14185), showNotNowButton)
                    putBoolean(StringTable.compute(14186), isPinReset)
                }
            }
}
