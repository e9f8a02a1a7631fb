package app.core

import android.view.View
import com.lorbelio.danskeid.R

/**
 * Waits for the dialog card's first layout, then runs the dialog's entry animations once.
 */
class LayoutChangeHandler(private val dialog: AlertDialogFragment) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)
        dialog.findViewCached(R.id.dialogBackground)?.let { dialog.fadeInView(it) }
        dialog.slideInView(view)
    }
}
