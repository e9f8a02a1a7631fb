package app.core;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * A Single that, on its source's error, succeeds with the function's value for that error, or with
 * the fixed default where there is no function (OnErrorReturnObserver).
 */
public final class ObservableOnErrorReturn<T> extends Single<T> {
    final SingleSource<? extends T> source;

    final Function<? super Throwable, ? extends T> function;

    final T defaultValue;

    public ObservableOnErrorReturn(SingleSource<? extends T> source, Function<? super Throwable, ? extends T> function, T defaultValue) {
        this.source = source;
        this.function = function;
        this.defaultValue = defaultValue;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new OnErrorReturnObserver(this, observer));
    }
}
