package app.core;

import io.reactivex.functions.BiConsumer;

/**
 * Folds one value into a container: the served RxJava BiConsumer under the name that its
 * implementations in the tree use (GroupByCollector adds each value to its key's collection).
 */
public interface Accumulator<C, T> extends BiConsumer<C, T> {
}
