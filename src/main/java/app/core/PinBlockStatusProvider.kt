/*
 * Supplies a stream of pin block status along with calls that update a count and reset it.
 */
package app.core

import com.lorbelio.danskeid.sdk.pinblock.model.PinBlockStatus
import io.reactivex.Observable

internal interface PinBlockStatusProvider {

    val status: Observable<PinBlockStatus>

    fun updateCount(count: Int)

    fun reset()

}
