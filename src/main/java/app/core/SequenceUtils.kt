/*
 * Builds and transforms Sequence values. Most functions wrap their input in a sequence type, such
 * as GeneratorSequence, OnceSequence or FlatMappingSequence, or pass a coroutine block to
 * SequenceScope.createFromCoroutine, which yields elements as the consumer iterates. unzip is the
 * only function here that iterates its receiver directly.
 */
package app.core

import kotlin.random.Random
import kotlin.sequences.SequenceScope

@SinceKotlin("1.3")
private fun <T> Sequence<T>?.orEmpty(): Sequence<T> {
    return this ?: SequenceScope.empty()
}

@SinceKotlin("1.3")
public fun <T> Sequence<T>.ifEmpty(defaultValue: Function0<Sequence<T>>): Sequence<T> {
    // defaultValue is not called here; it goes to FlowCollectorLoop along with the receiver.
    return SequenceScope.createFromCoroutine(FlowCollectorLoop(this, defaultValue, null))
}

public fun <T> Sequence<T>.constrainOnce(): Sequence<T> {
    // An OnceSequence is returned as is, so calling constrainOnce twice gives the same object.
    return if (this is OnceSequence) this else OnceSequence(this)
}

public fun <T> sequenceOf(vararg elements: T): Sequence<T> {
    // Zero arguments give the shared empty sequence instead of wrapping an empty array.
    if (elements.size == 0) {
        return SequenceScope.empty()
    }
    return ArrayUtils.asSequence(elements)
}

public fun <T> Sequence(nextFunction: Function0<T?>): Sequence<T> {
    // nextFunction serves as both seed and successor; the successor lambda ignores the previous
    // element.
    return SequenceScope.create(GeneratorSequence(nextFunction) { nextFunction() })
}

public fun <T : Any> generateSequence(nextValue: T?, nextFunction: Function1<T, T?>): Sequence<T> {
    // A null seed gives EmptySequence directly; otherwise the seed is captured in a lambda, so
    // GeneratorSequence treats it like seedFunction.
    return if (nextValue == null) {
        EmptySequence
    } else {
        GeneratorSequence({ nextValue }, nextFunction)
    }
}

public fun <T : Any> generateSequence(seedFunction: Function0<T?>, nextFunction: Function1<T, T?>): Sequence<T> {
    return GeneratorSequence(seedFunction, nextFunction)
}

public fun <T> emptySequence(): Sequence<T> {
    return EmptySequence
}

public fun <T> Iterator<T>.asSequence(): Sequence<T> {
    return SequenceScope.create(IteratorSource(this))
}

@SinceKotlin("1.4")
public fun <T> Sequence<T>.randomized(): Sequence<T> {
    // Uses the default Random.
    return randomized(Random)
}

@SinceKotlin("1.4")
public fun <T> Sequence<T>.randomized(random: Random): Sequence<T> {
    return SequenceScope.createFromCoroutine(RandomizingBlock(this, random, null))
}

public fun <T, C, R> mapIndexedNotNull(
    source: Sequence<T>,
    transform: Function2<Int, T, C>,
    iterator: Function1<C, Iterator<R>>
): Sequence<R> {
    return SequenceScope.createFromCoroutine(IndexedMapCollector(source, transform, iterator, null))
}

@JvmName("flattenSequenceOfIterable")
public fun <T> Sequence<Iterable<T>>.flatten(): Sequence<T> {
    // The iterable and nested-sequence overloads differ only in the mapper that turns each inner
    // element into an iterator.
    return flatMapInternal(this, IterableMapper.MAPPER)
}

public fun <T> Sequence<Sequence<T>>.flatten(): Sequence<T> {
    return flatMapInternal(this, LazyIteratorMapper.INSTANCE)
}

// A mapped sequence flattens itself; anything else is wrapped with an identity mapping
private fun <T, R> flatMapInternal(sequence: Sequence<T>, iterator: Function1<T, Iterator<R>>): Sequence<R> {
    if (sequence is MappedSequence<*, *>) {
        @Suppress("UNCHECKED_CAST")
        return (sequence as MappedSequence<*, T>).flattenWith(iterator)
    }
    return FlatMappingSequence(sequence, IdentityMapper.INSTANCE, iterator)
}

private fun <T> sequenceFromIterator(iterator: Function0<Iterator<T>>): Sequence<T> {
    return IteratorFactorySequence(iterator)
}

public fun <T, R> Sequence<Pair<out T, out R>>.unzip(): Pair<List<T>, List<R>> {
    // Both lists grow together, so they end the same size with matching positions; an empty
    // receiver gives two empty lists.
    val first = ArrayList<T>()
    val second = ArrayList<R>()
    this.forEach { tuple ->
        first.add(tuple.first)
        second.add(tuple.second)
    }
    return Tuples.of(first, second)
}
