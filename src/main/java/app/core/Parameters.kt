package app.core

import app.core.btjfc
import org.koin.core.error.DefinitionParameterException

fun emptyParameters(): btjfc = btjfc()

@Suppress("SpreadOperator")
fun parametersOf(vararg parameters: Any): btjfc {
    // More than five values are rejected before btjfc is built.
    if (parameters.size > 5) throw DefinitionParameterException(StringTable.get(24045))
    return btjfc(mutableListOf(*parameters))
}
