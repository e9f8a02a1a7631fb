/*
 * SharedPreferences helpers that run a modifier on an editor, then either commit synchronously or
 * apply asynchronously.
 */
package app.core

import android.content.SharedPreferences
import kotlin.ReplaceWith

@Deprecated(
        message = "Use the Android KTX version",
        replaceWith = ReplaceWith(
                expression = "edit(true, modifier)",
                imports = ["androidx.core.content.edit"]
        )
)
fun SharedPreferences.editAndCommit(modifier: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    modifier(editor)
    // commit writes before returning. Its boolean success result is discarded.
    editor.commit()
}

@Deprecated(
        message = "Use the Android KTX version",
        replaceWith = ReplaceWith(
                expression = "edit(modifier)",
                imports = ["androidx.core.content.edit"]
        )
)
fun SharedPreferences.editAndApply(modifier: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    modifier(editor)
    // apply returns at once and gives no success result.
    editor.apply()
}
