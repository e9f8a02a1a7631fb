/*
 * Declares the callbacks an enrollment screen implements: the loading state, the start, the init
 * and Ashe URL results, cancellation, and two error paths that take a possibly null ErrorCode.
 */
package app.core

import com.lorbelio.danskeid.sdk.enroll.model.AsheUrlResult
import com.lorbelio.danskeid.sdk.enrollment.model.EnrollmentInitRest

interface EnrollmentView : EnrollmentListener2, BaseView {

    fun setLoading(isLoading: Boolean)

    fun onAsheUrl(url: AsheUrlResult)

    fun onStarted()

    fun showError(errorCode: ErrorCode?)

    fun onEnrollmentInit(init: EnrollmentInitRest)

    fun onCancelled()

    fun reportError(errorCode: ErrorCode?)

}
