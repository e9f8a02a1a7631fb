/*
 * Names a scope type through TypeNameCache, appending a table string and the qualifier's scopeName
 * when that name is non-null.
 */
package app.core

object ExceptionFormatter {
    @JvmStatic
    fun describe(scope: ReflectClass<*>, qualifier: ScopeInfo?): String {
        val qualifierName = qualifier?.scopeName
        if (qualifierName == null) {
            return TypeNameCache.nameOf(scope)
        }
        return "${TypeNameCache.nameOf(scope)}${StringTable.lookup(22454)}$qualifierName"
    }
}
