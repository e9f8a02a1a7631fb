package app.core

import androidx.core.os.bundleOf
import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest

/** The QR scan screen for a request (MainActivity3's QR route), the request under its argument key. */
fun ScanFragment.Companion.newFragment(request: OTPRequestRest): ScanFragment =
    ScanFragment().apply {
        arguments = bundleOf(efjll.eyijj(24069) to request)
    }

/**
 * The QR scan screen under the name its handlers give it (OtpRequestCallback,
 * ConnectionCleanupAdapter, BoundFunctionRef).
 */
typealias OtpScanFragment = ScanFragment
