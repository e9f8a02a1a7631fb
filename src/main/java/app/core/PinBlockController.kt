package app.core

import com.lorbelio.danskeid.sdk.pinblock.model.PinBlockStatus

/**
 * The SDK's PIN block controller. PinBlockChecker is the implementation.
 */
interface PinBlockController {

    val status: EventFlow<PinBlockStatus>

    fun reset()

    fun blockFor(attempts: Int)
}
