package app.core

/**
 * Looks up three methods of an optional platform class by reflection; all are null when the lookup fails.
 */
class ReflectionHandles {
    fun lookupMethods(): ReflectedMethods {
        // Any failure, whether a missing class or a missing method, gives all three handles as
        // null, never a partial set.
        try {
            val targetClass = Class.forName(decodeString(15623))

            val first = targetClass.getMethod(decodeString(15624))
            return ReflectedMethods(
                first,
                targetClass.getMethod(decodeString(15625), String::class.java),
                targetClass.getMethod(decodeString(15626)),
            )
        } catch (ignored: Exception) {
            return ReflectedMethods(null, null, null)
        }
    }
}
