package app.core;

import io.reactivex.annotations.NonNull;

/**
 * accept may throw checked exceptions, so callers must catch Exception.
 */
public interface ThrowingConsumer<ConsumerInput> {

    /**
     * Performs this operation on the given argument.
     *
     * @param t the input argument
     */
    void accept(@NonNull ConsumerInput t) throws Exception;

}
