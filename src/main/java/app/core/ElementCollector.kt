package app.core

class ElementCollector internal constructor(
    private val elements: Array<ContextNode?>,
    private val index: IntCounter,
) : LambdaBase(2), BinaryFunction {
    override fun invoke(
        first: Any?,
        second: Any?,
    ): Any? {
        // Arguments of any other type throw ClassCastException.
        collect(first as UnitValue, second as ContextElement)
        return UnitValue
    }

    fun collect(
        unit: UnitValue,
        element: ContextElement,
    ) {
        // Writes at the current index, then advances it. An element beyond the array's size throws
        // ArrayIndexOutOfBoundsException.
        elements[index.value++] = element
    }
}
