/*
 * Runs enrollment in two steps: submitAgreement stores an agreement, then enroll sends a confirm
 * request with the token and that agreement. The request runs on the applied schedulers inside
 * trackLoadingSingle, and errors go to ThrowableReporter. Each network status becomes one
 * EnrollmentResult, which is pushed to resultFlow. submitAgreement has to come first, because
 * otherwise enroll sends no request and only pushes NoopDispatcher.
 */
package app.core

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import app.core.EnrollmentOutcome as EnrollmentResult

import com.lorbelio.danskeid.sdk.enrollment.model.EnrollmentConfirmRequest
import com.lorbelio.danskeid.sdk.enrollment.model.EnrollmentRest
import com.lorbelio.danskeid.sdk.ftn.model.FtnAgreement
import com.lorbelio.danskeid.sdk.main.OceanSdk
import com.lorbelio.danskeid.sdk.session.model.NetworkStatus
import io.reactivex.Observable
import io.reactivex.SingleSource

public class EnrollmentViewModel(private val sdk: OceanSdk) : LoadingViewModel() {

  private val agreementSubject: Subject<FtnAgreement> = Subject.create()

  val agreements: Observable<FtnAgreement> = agreementSubject.asReadOnly()

  private val resultSubject: EventChannel2<EnrollmentResult> = EventChannel2.create()
  val resultFlow: Observable<EnrollmentResult> get() = resultSubject.asReadOnly()

  public fun submitAgreement(agreement: FtnAgreement) = agreementSubject.push(agreement)

  public fun enroll(token: String) {
    if (agreementSubject.hasValue()) {
      // Takes a single agreement, so each enroll call sends at most one confirm request.
      agreementSubject.take(1)
        .first()
        .flatMap { confirmEnrollment(token, it) }
        .applyObservableSchedulers()
        .let { trackLoadingSingle(it) }
        .subscribeBy(ThrowableReporter) {
          resultSubject.push(mapEnrollmentStatus(it))
        }
        .addTo(disposables)
    } else {
      resultSubject.push(NoopDispatcher)
    }
  }

  private fun confirmEnrollment(token: String, agreement: FtnAgreement): SingleSource<NetworkStatus<EnrollmentRest>> {
    // The token is sent as the nonce, together with the agreement's logonId.
    val data = EnrollmentConfirmRequest(nonce = token, logonId = agreement.logonId)
    return sdk.enrollment.confirmEnrollment(data)
  }

  /**
   * A null error counts as success, and Enrolled gets prevDeactivated, which becomes false when
   * the response or the flag is missing. Gateway timeout, blocked user and required upgrade each
   * map to their own result. Any other error leaves a breadcrumb with the error text and yields
   * NavigationIdle.
   */
  private fun mapEnrollmentStatus(status: NetworkStatus<EnrollmentRest>): EnrollmentResult = when {
    status.error == null -> {
      val previouslyDeactivated = status.response?.prevDeactivated ?: false
      Enrolled(previouslyDeactivated)
    }
    status.error is NetworkStatus.Error.GatewayTimeout -> EmptyContext2
    status.error is NetworkStatus.Error.UserBlocked -> UserBlockedResult
    status.error is NetworkStatus.Error.UpgradeRequired -> NoneObject
    else -> {
      AppDynamicsReporter.leaveBreadcrumb("${StringTable.lookup(5626)}${status.error}")
      NavigationIdle
    }
  }

}
