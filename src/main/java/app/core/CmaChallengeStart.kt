package app.core

import android.content.Context
import android.content.Intent

/**
 * Opens the CMA challenge screen for an open-bank deep link; the link goes under the one extra
 * that the screen reads (the URL its web view client watches for).
 */
internal fun CmaChallengeActivity.Companion.start(context: Context, link: String) {
    context.startActivity(
        Intent(context, CmaChallengeActivity::class.java).putExtra(StringTable.compute(5891), link)
    )
}
