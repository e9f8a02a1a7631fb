package app.core

class EntryPredicate internal constructor(
    private val predicate: BinaryFunction<String?, String?, Boolean>
) : LambdaBase<Boolean>(1), Function1<MapEntry, Boolean> {

    /**
     * Passes the entry's key and value, either possibly null, to predicate.
     */
    override fun invoke(entry: MapEntry): Boolean {
        return predicate.invoke(entry.key, entry.value)
    }
}
