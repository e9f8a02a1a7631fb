/*
 * Wraps one FtnAgreement as a click function on a View, passing that agreement to the optional
 * callback and doing nothing when the callback is null.
 */
package app.core

import android.view.View
import com.lorbelio.danskeid.sdk.ftn.model.FtnAgreement

class AgreementClickListener internal constructor(
    private val onAgreementClick: ((FtnAgreement) -> Unit)?,
    private val agreement: FtnAgreement
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        onAgreementClick?.invoke(agreement)
    }
}
