/*
 * Each invoke looks up R.id.progressView on the given ProgressScreen again.
 */
package app.core

import android.view.View
import com.lorbelio.danskeid.R

class ProgressViewProvider(private val screen: ProgressScreen) : Function0<View> {
    override fun invoke(): View {
        return screen.findViewById(R.id.progressView)
    }
}
