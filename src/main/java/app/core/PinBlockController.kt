package app.core

import com.lorbelio.danskeid.sdk.pinblock.model.PinBlockStatus
import io.reactivex.Observable

/**
 * The SDK's PIN block controller. PinBlockChecker is the implementation.
 */
interface PinBlockController {

    val status: Observable<PinBlockStatus>

    fun reset()

    fun blockFor(attempts: Int)
}
