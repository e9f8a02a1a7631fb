/*
 * Wraps an action and a fragment, running that action on that fragment.
 */
package app.core

import androidx.fragment.app.Fragment

class FragmentRunnable internal constructor(internal val action: (Fragment) -> Unit, internal val fragment: Fragment): Runnable {
    override fun run() {
        action.invoke(fragment)
    }
}
