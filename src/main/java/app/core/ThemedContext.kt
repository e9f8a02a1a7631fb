/*
 * Context wrapper that applies a fixed theme and reports that theme's resource id.
 */
package app.core

import android.content.Context
import android.view.ContextThemeWrapper

internal class ThemedContext(base: Context?, private val theme: Int)
    : ContextThemeWrapper(base, theme){
    override fun getThemeResId() = theme
}
