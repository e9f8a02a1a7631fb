/*
 * Supplies the builder entry points for lazy generators. iterator creates a coroutine from the
 * block and hands it to a BuilderIterator as its first step, while sequence wraps the block in
 * BuilderSequence. The two hidden deprecated builders forward to IteratorFacade.iterator and
 * ActionSequence instead.
 */
package app.core

private const val STATE_FOUR = 4
private const val STATE_THREE = 3
private const val STATE_ZERO = 0
private const val STATE_TWO = 2
private const val STATE_ONE = 1
private const val STATE_FIVE = 5

@SinceKotlin("1.3")
public fun <T> iterator(@BuilderInference block: suspend kotlin.sequences.SequenceScope<T>.() -> Unit): Iterator<T> {
    val iterator: BuilderIterator<T> = BuilderIterator<T>()
    // Passing the iterator as both receiver and completion means the block's yields and its final
    // completion are both delivered to the same object.
    iterator.setNextStep(
        CoroutineIntrinsics.createCoroutine(
            block,
            iterator,
            iterator
        )
    )
    return iterator
}

@Deprecated("Use 'iterator { }' function instead.", ReplaceWith("iterator(builderAction)"), DeprecationLevel.HIDDEN)
@SinceKotlin("1.3")
private inline fun <T> iteratorBuilder(@BuilderInference noinline builderAction: suspend kotlin.sequences.SequenceScope<T>.() -> Unit): Iterator<T> {
    return IteratorFacade.iterator(builderAction)
}

@SinceKotlin("1.3")
public fun <T> sequence(@BuilderInference block: suspend kotlin.sequences.SequenceScope<T>.() -> Unit): Sequence<T> {
    return BuilderSequence(block)
}

@Deprecated("Use 'sequence { }' function instead.", ReplaceWith("sequence(builderAction)"), DeprecationLevel.HIDDEN)
@SinceKotlin("1.3")
private inline fun <T> sequenceFromBuilder(@BuilderInference noinline builderAction: suspend kotlin.sequences.SequenceScope<T>.() -> Unit): Sequence<T> {
    return ActionSequence(builderAction)
}

@Deprecated(message = "Use SequenceScope class instead.", replaceWith = ReplaceWith("SequenceScope<T>"), level = DeprecationLevel.HIDDEN)
public fun sequenceScopePlaceholder() = Unit
