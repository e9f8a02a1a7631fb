/*
 * Emits a status at once and then every second: the block ends blockSeconds after the stored start
 * time, and the result is Blocked with the milliseconds left by the injected clock, or else
 * Unblocked. blockFor stores the count and the current system time; reset clears only the count.
 */
package app.core

import io.reactivex.Observable

import com.lorbelio.danskeid.sdk.pinblock.model.PinBlockStatus
import java.util.concurrent.TimeUnit

class PinBlockChecker(private val session: SessionStore, private val clock: TimeSource) : PinBlockController {

    override val status: Observable<PinBlockStatus> get() {
        val checker = this
        return Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .map { tick -> toStatus(checker, tick) }
    }

    override fun reset() { session.setFailureCount(0) }

    override fun blockFor(attempts: Int) {
        session.setFailureCount(attempts)
        session.setPinBlockStartTime(System.currentTimeMillis())
    }

    private fun computeBlockEnd(): Long =
        session.getPinBlockStartTime() + session.blockSeconds() * 1000

    /**
     * For end 10000 and a clock reading of 7500, this returns 3500; at or after end, it returns 0.
     */
    private fun remainingMinutes(end: Long): Long {
        val diff = end - clock.getTimeMillis()
        return if (diff > 0) 1000 + diff else 0
    }

    private fun toStatus(checker: PinBlockChecker, tick: Long) = checker.remainingMinutes(checker.computeBlockEnd()).let { remaining -> if (remaining > 0) PinBlockStatus.Blocked(remaining, TimeUnit.MILLISECONDS) else PinBlockStatus.Unblocked }
}
