package app.core

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/** A binding inflated with the activity's own inflater on first use. */
fun <T : ViewBinding> Activity.lazyBinding(inflate: (LayoutInflater) -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { inflate(layoutInflater) }
