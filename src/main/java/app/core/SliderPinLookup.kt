/*
 * Looks up the sliderPin view inside host each time it is invoked.
 */
package app.core

import android.view.View
import com.lorbelio.danskeid.R

class SliderPinLookup internal constructor(private val host: ApprovalButton) :
    (()
->
View) {
    override fun invoke(): View =
        host.findViewById(R.id.sliderPin)
}
