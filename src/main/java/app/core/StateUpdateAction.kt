/*
 * A callback that sets the owner's lock state to ExpiredState unless it is already FinalState. The
 * Long argument is ignored.
 */
package app.core

class StateUpdateAction(val owner: SessionActivity2) : (Long) -> Unit {
    override fun invoke(arg: Long) {
        applyPendingState(arg)
    }

    fun applyPendingState(arg: Long?) {
        if (owner.getLockStateOf().value != FinalState) {
            owner.getLockStateOf().value = ExpiredState
        }
    }
}
