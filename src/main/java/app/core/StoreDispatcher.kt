package app.core

/**
 * A zero-argument function that, each time it runs, assigns the provider's current state to the
 * store together with the callback.
 */
public class StoreDispatcher internal constructor(private val provider: ClauseCollector, private val store: DeferredValue, private val callback: BinaryFunction<Any, Any?, Any?>) : LambdaBase<Unit>(0), Function0<Unit> {
    override fun invoke() {
        store.assign(provider.state, callback);
    }
}
