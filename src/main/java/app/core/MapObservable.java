/*
 * Observable operator that, on each subscription, hands the downstream observer to the mapper to
 * obtain an upstream observer and subscribes that observer to the source.
 */
package app.core;

import io.reactivex.ObservableSource;

import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class MapObservable<R, T> extends SourcedOperator<T, R>
{
    final Mapper<? extends R, ? super T> mapper;
    public MapObservable(ObservableSource<T> value, Mapper<? extends R, ? super T> mapper)
    {
        super(value);
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(final Observer<? super R> t)
    {
        Observer<? super T> result;
        try
        {
            // A null result from the mapper makes requireNonNull throw a NullPointerException.
            result = ObjectHelper.requireNonNull(mapper.apply(t), StringTable.get(9594) + mapper + StringTable.get(9595));
        }
        catch (NullPointerException ex)
        {
            // A NullPointerException is rethrown unchanged and is not reported to RxJavaPlugins.
            throw ex;
        }
        catch (Throwable ex)
        {
            // Fatal errors are rethrown at once. Any other failure is reported to RxJavaPlugins
            // and rethrown wrapped in a NullPointerException that keeps it as the cause.
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(ex);
            NullPointerException e = new NullPointerException(StringTable.get(9596));
            e.initCause(ex);
            throw e;
        }
        Hooks.onSubscribe(result);
        source.subscribe(result);
    }
}
