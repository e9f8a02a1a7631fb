package app.core;

public final class MapObservable<R, T> extends SourcedOperator<T, R>
{
    final Mapper<? extends R, ? super T> mapper;
    public MapObservable(FallbackSource<T> value, Mapper<? extends R, ? super T> mapper)
    {
        super(value);
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(final Observer2<? super R> t)
    {
        Observer2<? super T> result;
        try
        {
            result = ObjectHelper.requireNonNull(mapper.apply(t), StringTable.get(9594) + mapper + StringTable.get(9595));
        }
        catch (NullPointerException ex)
        {
            throw ex;
        }
        catch (Throwable ex)
        {
            Exceptions.throwIfFatal(ex);
            RxPlugins.onError(ex);
            NullPointerException e = new NullPointerException(StringTable.get(9596));
            e.initCause(ex);
            throw e;
        }
        Hooks.onSubscribe(result);
    }
}
