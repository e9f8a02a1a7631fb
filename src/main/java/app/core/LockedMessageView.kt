package app.core

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.lorbelio.danskeid.R

/** The OTP approval screen's notice that the session is locked, hidden until shown. */
class LockedMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun showLockedMessage() {
        setText(R.string.otp_approval_locked)
        show()
    }
}
