package app.core

// The copy is Kotlin's reflected one-receiver property: its base is `KProperty`, its getter `KProperty1.Getter`.
import kotlin.reflect.KProperty as ReadableValue
import kotlin.reflect.KProperty1.Getter as ValueGetter

/**
 * As a (T) -> V, an instance can be passed anywhere a plain function is expected.
 */
public interface ValueTransform<T, V> : ReadableValue<V>, (T) -> V {
    fun transformValue(input: T): V

    @SinceKotlin("1.1")
    fun transformNullable(input: T): Any?

    fun getOnAwait(): ValueGetter<T, V>
}
