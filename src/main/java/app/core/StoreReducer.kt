package app.core

import kotlin.coroutines.CoroutineContext.Element as Action

/**
 * Fold step over context elements: each ValueStore element pops one value from the accumulator and
 * stores it with the accumulator's context, and other elements pass through unchanged.
 */
object StoreReducer : BinaryFunction<ArgStack, Action, ArgStack> {
    override fun invoke(accumulator: ArgStack, dr: Action): ArgStack {
        if (dr is ValueStore<*>) {
            (dr as ValueStore<Any?>).store(accumulator.context, accumulator.pop())
        }
        return accumulator
    }
}
