package app.core

// Names under which the standard library copies reach the served Kotlin types.

// The mapped-type marker of a mutable set (AbstractMutableSet's), as BoundedSet uses it.
typealias ModuleMarker = kotlin.jvm.internal.markers.KMutableSet

// The read-only property delegate that ReadWriteValue extends.
typealias ReadOnlyValue<T, V> = kotlin.properties.ReadOnlyProperty<T, V>

// The closed range of floating-point values that DoubleRange implements.
typealias BoundedRange<T> = kotlin.ranges.ClosedFloatingPointRange<T>

// The read-only list base of the primitive arrays' list views (FloatList, ByteArrayList).
typealias AbstractFloatList<E> = kotlin.collections.AbstractList<E>
typealias BaseList<E> = kotlin.collections.AbstractList<E>

// The read-only mapped-collection marker of the stdlib copies (their iterators and marker interfaces).
typealias BooleanIterable = kotlin.jvm.internal.markers.KMappedMarker

// The base of a coroutine context element with its key (SettingsState, keyed by EmptyMarker2).
typealias KeyedElement = kotlin.coroutines.AbstractCoroutineContextElement
