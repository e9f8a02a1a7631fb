/*
 * Narrows Provider to a covariant interface whose get returns a T.
 */
package app.core

public interface CountFlow<out T> : Provider<T> {
    public override fun get(): T
}
