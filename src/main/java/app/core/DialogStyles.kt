package app.core

import androidx.annotation.ColorRes
import com.lorbelio.danskeid.R

/**
 * Background of the dialog's dimmed backdrop for a theme value (1: dark, 2: light, 3: fingerprint
 * dialog, as in ThemedActivity).
 */
class DialogStyles {

    @ColorRes
    fun backgroundFor(theme: Int): Int = when (theme) {
        2 -> R.color.dialogBackgroundLight
        else -> R.color.colorPrimaryDarkTransparent50
    }
}
