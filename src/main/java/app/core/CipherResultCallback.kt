package app.core

import com.lorbelio.danskeid.sdk.biometrics.model.CipherResult
import io.reactivex.Completable

class CipherResultCallback internal constructor(
    internal val setup: BiometricController
) : (CipherResult) -> Completable {
    /**
     * The cipher result is ignored; every result resets the biometric setup.
     */
    override fun invoke(result: CipherResult): Completable = setup.resetSessionCompletable()
}
