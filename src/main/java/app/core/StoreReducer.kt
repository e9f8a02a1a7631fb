package app.core

object StoreReducer : BinaryFunction<ArgStack, Action, ArgStack> {
    override fun invoke(accumulator: ArgStack, dr: Action): ArgStack {
        // Only ValueStore actions pop the stack; other actions leave it untouched.
        if (dr is ValueStore) {
            dr.restore(accumulator.context, accumulator.pop())
        }
        return accumulator
    }
}
