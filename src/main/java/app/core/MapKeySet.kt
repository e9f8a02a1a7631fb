package app.core

internal class MapKeySet<E> (
    private val backing: BackingMap<E, *>
) : BaseMutableSet<E>(), MutableSet<E> {

    /**
     * A key cannot be added without a value, so every addition is rejected.
     */
    override fun add(element: E): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<E>): Boolean = throw UnsupportedOperationException()
    override val size: Int get() = backing.size

    override fun clear() = backing.clear()
    override fun contains(element: E): Boolean = backing.containsKey(element)
    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun remove(element: E): Boolean {
        // A negative result means the key was absent, so this reports whether anything was
        // removed.
        return backing.removeKey(element) >= 0
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        // Mutability is checked before delegating, even if no element would be removed.
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun iterator(): MutableIterator<E> = backing.keysIterator()
}
