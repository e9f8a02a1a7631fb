package app.core

/**
 * Holds the name derived from a class.
 */
class ClassNameHolder internal constructor(@JvmField internal val clazz: Class<*>) : ClassNameSource {
    /**
     * Computed once at construction, so each call returns the same name.
     */
    private val className = tagFor(clazz)

    override fun getClassName() = className
}
