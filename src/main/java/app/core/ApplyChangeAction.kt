package app.core

class ApplyChangeAction(private val owner: MainActivity3) : Function1<AlertDialogFragment,
  Unit> {
  /**
   * The auth controller is always dismissed; the cast fails unless it is Dismissable.
   */
  fun applyChange(it: AlertDialogFragment) {
    val bridge = BridgeRegistry.bridge
    if (bridge.isActive()) {
      bridge.setActive(state = true)
    }

    (owner.authController() as Dismissable).dismiss()
  }

  override fun invoke(p1: AlertDialogFragment) {
    applyChange(p1)
  }
}
