package app.core

class ApplyChangeAction(private val owner: MainActivity3) : Function1<AlertDialogFragment,
  Unit> {
  /**
   * The presenter is always told to dismiss, which deactivates the app.
   */
  fun applyChange(it: AlertDialogFragment) {
    val bridge = BridgeRegistry.bridge
    if (bridge.isActive()) {
      bridge.setActive(state = true)
    }

    owner.presenter.dismiss()
  }

  override fun invoke(p1: AlertDialogFragment) {
    applyChange(p1)
  }
}
