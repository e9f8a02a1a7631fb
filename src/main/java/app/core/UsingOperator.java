/*
 * For each subscriber, obtains a resource, maps it to a Publisher, and subscribes that Publisher
 * with a UsingSubscriber holding the resource and disposer. eagerDispose decides whether a mapping
 * failure disposes the resource before or after the error reaches the subscriber. Supplier and
 * mapper failures go out through EmptySubscription.error, so the subscriber still gets onSubscribe
 * before onError.
 */
package app.core;

import io.reactivex.Flowable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.Callable;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class UsingOperator<T, D> extends Flowable<T> {
    final Callable<? extends D> resourceSupplier;
    final Function<? super D, ? extends Publisher<? extends T>> sourceMapper;

    final Consumer<? super D> disposer;

    final boolean eagerDispose;

    public UsingOperator(Callable<? extends D> resourceSupplier, Function<? super D, ? extends Publisher<? extends T>> sourceMapper, Consumer<? super D> disposer, boolean eagerDispose) {
        this.resourceSupplier = resourceSupplier;
        this.sourceMapper = sourceMapper;
        this.disposer = disposer;
        this.eagerDispose = eagerDispose;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> subscriber) {
        D resource;
        try {
            resource = ((D) resourceSupplier.call());
        } catch (Throwable ex) {
            // Nothing was acquired when the supplier fails, so no disposal happens here. Fatal
            // errors are rethrown instead of signalled.
            Exceptions.throwIfFatal(ex);
            EmptySubscription.error(ex, subscriber);
            return;
        }

        Publisher<? extends T> source;

        try {
            // A null Publisher from the mapper becomes a NullPointerException and is handled like
            // a thrown error, including disposal.
            source = ObjectHelper.requireNonNull(sourceMapper.apply(resource), StringTable.getString(23629));
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            if (eagerDispose) {
                try {
                    disposer.accept(resource);
                } catch (Throwable exc) {
                    Exceptions.throwIfFatal(exc);
                    // When both mapping and eager disposal fail, the subscriber gets one
                    // CompositeException carrying both causes instead of the mapping error alone.
                    EmptySubscription.error(new CompositeException(ex, exc), subscriber);
                    return;
                }
            }

            EmptySubscription.error(ex, subscriber);

            // Lazy mode disposes only after the subscriber has already received the error. A
            // disposal failure can no longer go to that subscriber, so it is reported through
            // RxJavaPlugins instead.
            if (!eagerDispose) {
                try {
                    disposer.accept(resource);
                } catch (Throwable exc) {
                    Exceptions.throwIfFatal(exc);
                    RxJavaPlugins.onError(exc);
                }
            }
            return;
        }

        // On success this method disposes nothing; the UsingSubscriber takes over the resource and
        // the disposer.
        source.subscribe(new UsingSubscriber<>(subscriber, resource, disposer, eagerDispose));
    }
}
