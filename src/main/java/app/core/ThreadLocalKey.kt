package app.core

@PublishedApi
internal data class ThreadLocalKey(private val threadLocal: ThreadLocal<*>) :
    Provider3<ValueStore<*>>
