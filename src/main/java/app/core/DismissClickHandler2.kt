/*
 * Handles a view click on a MessageDialog. It first notifies the dialog's model, when one exists,
 * with a fixed message, then dismisses the dialog whether or not a model was found.
 */
package app.core

import android.view.View

/**
 * 다이얼로그 클릭
 */
internal class DismissClickHandler2(private val dialog: MessageDialog) : Function1<View, Unit> {
    /**
     * 리스너에 알린 뒤 다이얼로그 닫기
     */
    fun onViewClicked(v: View) {
        MessageDialog.getModel(dialog)?.onMessage(EncodedStrings.decode(21877))
        dialog.dismiss()
    }

    override operator fun invoke(p1: View) { onViewClicked(p1) }
}
