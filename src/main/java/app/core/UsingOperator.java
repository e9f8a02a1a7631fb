package app.core;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.Callable;

/**
 * Acquires one resource per subscription and builds the source from it. On success, both the
 * resource and the disposer pass to UsingSubscriber.
 */
public final class UsingOperator<T, D> extends ReactiveSource<T> {
    final Callable<? extends D> resourceSupplier;
    final ValueMapper<? super D, ? extends StreamPublisher<? extends T>> sourceMapper;

    final ValueConsumer<? super D> disposer;

    final boolean eagerDispose;

    public UsingOperator(Callable<? extends D> resourceSupplier, ValueMapper<? super D, ? extends StreamPublisher<? extends T>> sourceMapper, ValueConsumer<? super D> disposer, boolean eagerDispose) {
        this.resourceSupplier = resourceSupplier;
        this.sourceMapper = sourceMapper;
        this.disposer = disposer;
        this.eagerDispose = eagerDispose;
    }

    @Override
    public void subscribeActual(StreamSubscriber<? super T> subscriber) {
        D resource;
        try {
            resource = ((D) resourceSupplier.call());
        } catch (Throwable ex) {
            // The supplier failed, so there is no resource: only the error is signalled and the
            // disposer is never called.
            FatalErrors.throwIfFatal(ex);
            EmptySubscriptions.error(ex, subscriber);
            return;
        }

        StreamPublisher<? extends T> source;

        try {
            // A null source from the mapper becomes a failure here and takes the same path as an
            // exception thrown by the mapper.
            source = NullChecks.requireNonNull(sourceMapper.apply(resource), StringTable.getString(23629));
        } catch (Throwable ex) {
            FatalErrors.throwIfFatal(ex);
            // Eager mode disposes before the error reaches the subscriber. If disposal also fails,
            // both failures go out together in one CompositeException, and the plain error is not
            // sent.
            if (eagerDispose) {
                try {
                    disposer.accept(resource);
                } catch (Throwable exc) {
                    FatalErrors.throwIfFatal(exc);
                    EmptySubscriptions.error(new CompositeException(ex, exc), subscriber);
                    return;
                }
            }

            EmptySubscriptions.error(ex, subscriber);

            // Lazy mode disposes only after the subscriber has already received the error. A
            // disposal failure can no longer go to that subscriber, so it is reported through
            // RxPlugins instead.
            if (!eagerDispose) {
                try {
                    disposer.accept(resource);
                } catch (Throwable exc) {
                    FatalErrors.throwIfFatal(exc);
                    RxPlugins.report(exc);
                }
            }
            return;
        }

        // From here on, the resource belongs to UsingSubscriber, which also receives the disposer
        // and the eager flag.
        source.subscribe(new UsingSubscriber<>(subscriber, resource, disposer, eagerDispose));
    }
}
