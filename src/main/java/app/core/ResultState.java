/*
 * Enum in which each constant, used as an RxJava BiFunction, ignores the retry count and the error
 * and returns itself.
 */
package app.core;

import io.reactivex.functions.BiFunction;

public enum ResultState implements BiFunction<Long, Throwable, ResultState> {
    CONTINUE,
    RETRY,
    STOP,
    FAIL;

    @Override
    public ResultState apply(Long retryCount, Throwable error) {
        return this;
    }
}
