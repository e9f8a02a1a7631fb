package app.core

import com.lorbelio.danskeid.sdk.enrollment.model.EnrollmentRest
import io.reactivex.Completable

class EnrollmentCallback(
  private val owner: EnrollmentService
) : Function1<Pair<EnrollmentRest, ByteArray>, Completable> {
  /**
   * The result pair is ignored; each call starts a new session through the owner's pin store.
   */
  override fun invoke(result: Pair<EnrollmentRest, ByteArray>): Completable = EnrollmentService.accessPinStore(owner).fetchSession().ignoreElement()
}
