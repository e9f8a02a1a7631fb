/*
 * Both Receiver extensions throw UnsupportedOperationException on every call, whatever their
 * arguments.
 */
package app.core

import android.view.View
import android.view.ViewGroup

fun <T> Receiver<T>.setLayoutParams(view: View, params: ViewGroup.LayoutParams) {
    throw UnsupportedOperationException()
}

fun <T> Receiver<T>.attachView(view: View) {
    throw UnsupportedOperationException()
}
