package app.core

class ApplyChangeAction(private val owner: MainActivity3) : Function1<AlertDialogFragment,
  Unit> {
  /**
   * An active native bridge is switched off first; the presenter is always told to dismiss,
   * which deactivates the app.
   */
  fun applyChange(it: AlertDialogFragment) {
    val bridge = NativeBridge
    if (bridge.isActive) {
      bridge.isActive = false
    }

    owner.presenter.dismiss()
  }

  override fun invoke(p1: AlertDialogFragment) {
    applyChange(p1)
  }
}
