/*
 * Copies a throwable, or returns null when it cannot. A CopyableThrowable copies itself; any other
 * throwable is rebuilt through one of its public constructors. Factories are cached per class in a
 * weak map under a read/write lock: lookups take the read lock and stores take the write lock. A
 * rejected class is cached as a factory that returns null.
 */
package app.core

import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.util.WeakHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

/**
 * Builds copies of throwable objects.
 * 创建可抛出对象的副本。
 */
object ThrowableCopier {

    /**
     * Count of instance fields on Throwable and its superclasses, or -1 if counting throws; a
     * class is copied only if its own count matches.
     */
    private val throwableFieldCount = countFields(Throwable::class.java, -1)

    private val cacheLock = ReentrantReadWriteLock()
    /**
     * The map has weak keys. Each value is either a constructor-based factory or a lambda
     * returning null for a class found uncopyable.
     */
    private val factoryCache = WeakHashMap<Class<out Throwable>, (Throwable) -> Throwable?>()

    @JvmStatic
    fun <E : Throwable> copyThrowable(e: E): E? {
        // Self-copying throwables bypass the cache, and an exception thrown by createCopy becomes
        // a null result.
        if (e is CopyableThrowable<*>) {
            return runCatching { e.createCopy() }.getOrNull() as E?
        }

        val readLock = cacheLock.readLock()
        val factory: ((Throwable) -> Throwable?)? = readLock.withLock {
            factoryCache[e.javaClass]
        }

        // On a cache hit the stored factory is used even if it only returns null, so fields and
        // constructors are examined once per class.
        if (factory != null) return factory(e) as E?
        if (throwableFieldCount != countFields(e.javaClass, 0)) {
            // A read lock cannot be upgraded, so this thread's read holds are dropped before the
            // write lock is taken and restored in finally. If the thread already holds the write
            // lock, the count is 0 and nothing is released.
            val readLockCount = if (cacheLock.writeHoldCount == 0) cacheLock.readHoldCount else 0
            repeat(readLockCount) { readLock.unlock() }
            val writeLock = cacheLock.writeLock()
            writeLock.lock()
            try {
                // Example: a subclass adding one field counts one more than Throwable and is
                // cached as uncopyable. A failed count gives 0 here but -1 for Throwable, so a
                // failure on either side also rejects the class.
                factoryCache[e.javaClass] = { null }
            } finally {
                repeat(readLockCount) { readLock.lock() }
                writeLock.unlock()
            }
            return null
        }

        // Constructors are tried in ConstructorComparator order, and the first one whose shape
        // createFactory accepts wins; if none fits, the result is null.
        val factoryBuilder = e.javaClass.constructors
            .sortedWith(ConstructorComparator())
            .firstNotNullOfOrNull(::createFactory)
        val readLockCount = if (cacheLock.writeHoldCount == 0) cacheLock.readHoldCount else 0
        repeat(readLockCount) { readLock.unlock() }
        val writeLock = cacheLock.writeLock()
        writeLock.lock()
        try {
            // A class with no usable constructor is cached as returning null, so the search is not
            // repeated.
            factoryCache[e.javaClass] = factoryBuilder ?: { null }
        } finally {
            repeat(readLockCount) { readLock.lock() }
            writeLock.unlock()
        }
        return factoryBuilder?.invoke(e) as E?
    }

    /**
     * Accepts only (), (Throwable), (String) and (String, Throwable) constructors with exactly
     * these types, so (CharSequence) or three parameters yields null.
     */
    private fun createFactory(constructor: Constructor<*>): ((Throwable) -> Throwable)? {
        val parameterTypes = constructor.parameterTypes
        val parameterCount = parameterTypes.size
        return when (parameterCount) {
            0 -> NoArgFactory(constructor)
            1 -> {
                when (parameterTypes[0]) {
                    Throwable::class.java -> CauseFactory(constructor)
                    String::class.java -> MessageFactory(constructor)
                    else -> null
                }
            }
            2 -> {
                when {
                    parameterTypes[0] == String::class.java &&
                        parameterTypes[1] == Throwable::class.java
                    -> MessageCauseFactory(constructor)
                    else -> null
                }
            }
            else -> null
        }
    }

    private fun wrapFactory(factory: (Throwable) -> Throwable): (Throwable) -> Throwable = WrappedFactory(factory)

    /**
     * prepareClass runs before counting, and any throwable raised while counting returns default
     * instead.
     */
    private fun countFields(c: Class<*>, default: Int): Int {
        c.prepareClass()
        return try {
            countInstanceFields(c)
        } catch (exception: Throwable) {
            default
        }
    }

    /**
     * Count all non-static declared fields including inherited.
     */
    private fun countInstanceFields(clazz: Class<*>, start: Int = 0): Int =
        generateSequence({ clazz }, { it.superclass }).fold(start) { result, current ->
            result + current.declaredFields.count { !Modifier.isStatic(it.modifiers) }
        }
}
