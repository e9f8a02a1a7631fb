/*
 * Handles a back press by calling the host activity's onBackPressed, doing nothing when no
 * activity is attached.
 */
package app.core

class BackPressHandler3 internal constructor(
    internal val fragment: ContainerFragment
) : (BackPressCallback) -> Unit {
    override fun invoke(callback: BackPressCallback) {
        fragment.activity?.onBackPressed()
    }
}
