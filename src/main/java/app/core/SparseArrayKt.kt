/*
 * Deprecated inline iteration helpers for SparseIntArray, SparseArray and SparseBooleanArray. Each
 * calls the action with every key and value in index order and fails fast when the size changes.
 */
package app.core

import android.util.SparseArray
import android.util.SparseBooleanArray
import android.util.SparseIntArray
import java.util.ConcurrentModificationException

@Deprecated(message = "Use the Android KTX version", replaceWith = ReplaceWith(
    expression = "forEach(action)",
    imports = ["androidx.core.util.forEach"]
))
inline fun SparseIntArray.forEachIntEntry(action: (key: Int, value: Int) -> Unit) {
    val size = this.size()
    for (index in 0 until size) {
        // The size is read once, and before each action the current size is compared with it. An
        // insert or removal made by an action therefore throws ConcurrentModificationException at
        // the next step, while replacing a value keeps the size unchanged and passes.
        if (size != this.size()) throw ConcurrentModificationException()
        action(keyAt(index), valueAt(index))
    }
}

@Deprecated(message = "Use the Android KTX version", replaceWith = ReplaceWith(
    expression = "forEach(action)",
    imports = ["androidx.core.util.forEach"]
))
inline fun <T> SparseArray<T>.forEachEntry(action: (key: Int, value: T) -> Unit) {
    val size = this.size()
    for (index in 0 until size) {
        if (size != this.size()) throw ConcurrentModificationException()
        action(keyAt(index), valueAt(index))
    }
}

@Deprecated(message = "Use the Android KTX version", replaceWith = ReplaceWith(
    expression = "forEach(action)",
    imports = ["androidx.core.util.forEach"]
))
inline fun SparseBooleanArray.forEachBooleanEntry(action: (key: Int, value: Boolean) -> Unit) {
    val size = this.size()
    for (index in 0 until size) {
        if (size != this.size()) throw ConcurrentModificationException()
        action(keyAt(index), valueAt(index))
    }
}
