/*
 * Dialog callback that ignores the dialog it gets and asks the owning fragment's presenter to
 * refresh.
 */
package app.core

class RefreshAction(private val owner: EnrollmentFragment) : Function1<AlertDialogFragment,
  Unit> {
  override fun invoke(p1: AlertDialogFragment) {
    refresh(p1)
  }

  fun refresh(it: AlertDialogFragment) {
    owner.presenter.refresh()
  }
}
