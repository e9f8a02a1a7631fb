package app.core

/**
 * Whatever throwable arrives, unlocks the clause's mutex for the clause's owner.
 */
class ErrorCancelHandler internal constructor(private val clause: LockSelectClause) :
    LambdaBase<Unit>(1), Function1<Throwable, Unit> {
    public override fun invoke(throwable: Throwable) {
        clause.mutex.unlock(clause.owner)
    }
}
