package app.core

import android.content.res.Resources
import kotlin.math.roundToInt

/** The QR screen's sizes: getInt gives a size in dp as pixels of this screen (the scan target's side). */
enum class ScanConfig {
    DEFAULT;

    fun getInt(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}
