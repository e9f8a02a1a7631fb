package app.core

import androidx.annotation.RawRes
import com.lorbelio.danskeid.R

/**
 * The raw certificate resource that the Test and Syst environments trust when
 * SdkConfig.isFakeSslFactory is set (read by TrustManagersProvider).
 */
object CertificateResources {
    @RawRes
    val certificateRes: Int = R.raw.certificate
}
