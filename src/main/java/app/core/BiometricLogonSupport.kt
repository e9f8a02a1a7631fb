package app.core

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment

/** Offers the app's store page to share, through the system chooser. */
fun Fragment.shareTheApp() {
    val text = "https://play.google.com/store/apps/details?id=" + requireContext().packageName
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    startActivity(Intent.createChooser(send, null))
}

/** A click handler on a view, in the infix form the screens call. */
infix fun View.onClick(action: (View) -> Unit) = setClickHandler(action)
