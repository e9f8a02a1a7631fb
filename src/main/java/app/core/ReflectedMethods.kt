package app.core

import java.lang.reflect.Method

/**
 * The three methods that ReflectionHandles looks up; all are null where the lookup failed.
 */
class ReflectedMethods(
    @JvmField val first: Method?,
    @JvmField val second: Method?,
    @JvmField val third: Method?
)
