package app.core

/**
 * The erased cast that `RequestConfig.get` hands its stored value through: the value is stored
 * under its own class, so it is taken as that class's type unchecked.
 */
object functools {
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> erased(key: ReflectClass<out T>, value: Any): T = value as T
}
