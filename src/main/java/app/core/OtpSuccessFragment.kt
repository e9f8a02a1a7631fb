/*
 * Shows a success screen on which a checkmark image scales in. When an OTP request argument is
 * present, its content supplies the title and message and the footer is hidden. Without that
 * argument, the texts and the footer keep their layout state.
 */
package app.core

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.lorbelio.danskeid.R
import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest

internal class OtpSuccessFragment : BaseViewBindingFragment<OtpSuccessBinding>() {
    override val screenName: String
        get() = StringTable.lookup(20580)

    private val rest: OTPRequestRest? by ArgumentDelegate<OTPRequestRest>(StringTable.lookup(20581))

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().successImage.setImageResource(R.drawable.ic_checkmark)
        requireBinding().successImage.scaleIn()
        // showSuccess runs only when the argument is not null.
        rest?.let(::showSuccess)
    }

    private fun showSuccess(rest: OTPRequestRest) {
        requireBinding().titleText.text = rest.content.successTitle
        requireBinding().messageText.text = rest.content.successText
        requireBinding().footer.visibility = View.GONE
    }

    override fun createBinding(parent: ViewGroup?) =
        OtpSuccessBinding.inflateWithParent(layoutInflater, parent, false)

    companion object {
        init {
            // Registers this class with StringTable under 566 when the companion object is first
            // initialised.
            StringTable.registerClass(OtpSuccessFragment::class.java, 566)
        }

        private val emptyTitle: String? = null
        val className = OtpSuccessFragment::class.java.canonicalName
    }
}
