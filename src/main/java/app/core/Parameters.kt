package app.core

import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder

fun emptyParameters(): ParametersHolder = ParametersHolder()

@Suppress("SpreadOperator")
fun parametersOf(vararg parameters: Any): ParametersHolder {
    // More than five values are rejected before ParametersHolder is built.
    if (parameters.size > 5) throw DefinitionParameterException(StringTable.get(24045))
    return ParametersHolder(mutableListOf(*parameters))
}
