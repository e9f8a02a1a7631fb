package app.core;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.annotations.CheckReturnValue;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.SchedulerSupport;

import java.util.concurrent.TimeUnit;

/**
 * Base class for event flows; subclasses must implement {@link #subscribeActual(Observer)}.
 * <p>
 * 事件流基类；子类必须实现 {@link #subscribeActual(Observer)}。
 *
 * @param <T> the value type (值类型)
 */
public abstract class FlowBase<T> extends Observable<T> {

    /**
     * Returns this; if it is a fuseable source, wraps its source in a ConnectableWrapper.
     * <p>
     * 返回此对象；若是可融合源，则使用 ConnectableWrapper 包装其源。
     *
     * @return this or a wrapper (此对象或包装器)
     */
    private Observable<T> resolveSelf() {
        // A fuseable source is not passed on as itself: its source() is wrapped and sent through
        // the connectable assembly hook. Any other flow is returned unchanged, with no hook call.
        return (this instanceof FuseableSource) ? RxJavaPlugins.onConnectableAssembly(new ConnectableWrapper<T>(((FuseableSource<T>) this).source())) : this;
    }

    /**
     * If count is not positive, subscribes the observer right away and returns this;
     * otherwise returns a TakeOperator built from this, the count and the observer.
     *
     * @param count    the count
     * @param observer the observer that receives the Disposable
     * @return the resulting event flow
     */
    @NonNull
    public Observable<T> limitSubscribe(final int count, @NonNull final Observer<? super Disposable> observer) {
        // A count of zero or below subscribes at once, so the observer's side effects happen
        // during this call, not when the result is later subscribed. Only a positive count defers
        // the work to TakeOperator.
        if (count <= 0) {
            this.subscribeActual(observer);
            return RxJavaPlugins.onAssembly(this);
        }
        return RxJavaPlugins.onAssembly(new TakeOperator<T>(this, count, observer));
    }

    /**
     * Calls {@link #windowTimed} with a count of 1 and the computation scheduler.
     *
     * @param delay the time
     * @param unit  the time unit
     * @return the resulting event flow
     */
    @CheckReturnValue
    @SchedulerSupport("io.reactivex:computation")
    public final Observable<T> delayByTime(final long delay, final TimeUnit unit) {
        return this.windowTimed(1, delay, unit, SchedulerHolder.computation());
    }

    /**
     * Calls {@link #windowTimed} with the given count, no time and SchedulerHolder.immediate().
     *
     * @param count the count
     * @return the resulting event flow
     */
    @CheckReturnValue
    @SchedulerSupport("none")
    public final Observable<T> repeatCount(final int count) {
        // A zero time with the immediate scheduler means no timed delay is scheduled.
        return this.windowTimed(count, 0, TimeUnit.NANOSECONDS, SchedulerHolder.immediate());
    }

    /**
     * Checks the arguments and returns a TimedBufferOperator over this flow.
     *
     * @param count         the count, must be positive
     * @param skip          the time
     * @param unit          the time unit, not null
     * @param delayReceiver the scheduler, not null
     * @return the resulting event flow
     */
    @CheckReturnValue
    @SchedulerSupport("custom")
    public final Observable<T> windowTimed(final int count, final long skip, final TimeUnit unit, final Scheduler delayReceiver) {
        // Checks run before anything is built. A count below 1 is reported before a null unit or
        // null scheduler.
        ObjectHelper.verifyPositive(count, StringTable.get(11092));
        ObjectHelper.requireNonNull(unit, StringTable.get(11093));
        ObjectHelper.requireNonNull(delayReceiver, StringTable.get(11094));
        return RxJavaPlugins.onAssembly(new TimedBufferOperator<T>(this.resolveSelf(), count, skip, unit, delayReceiver));
    }

    /**
     * Subscribes a BlockingObserver and returns the Disposable it received.
     */
    public final Disposable blockingGet() {
        // The disposable field is read as soon as subscribeActual returns; nothing in this method
        // waits for it.
        final BlockingObserver observer = new BlockingObserver();
        this.subscribeActual(observer);
        return observer.disposable;
    }

    @CheckReturnValue
    @SchedulerSupport("none")
    @NonNull
    public Observable<T> cache() {
        // Unlike windowTimed, this path applies no argument checks before building the operator.
        return RxJavaPlugins.onAssembly(new TimedBufferOperator<T>(resolveSelf()));
    }


    /**
     * Calls {@link #windowTimed} with a count of 1 and the given time, unit and scheduler.
     */
    @CheckReturnValue
    @SchedulerSupport("custom")
    public final Observable<T> throttleFirst(final long period, final TimeUnit unit, final Scheduler schedulerSource) {
        return this.windowTimed(1, period, unit, schedulerSource);
    }


    /**
     * Calls {@link #limitSubscribe} with the given count and an empty observer.
     *
     * @param count the count
     */
    @NonNull
    public Observable<T> retryCount(final int count) {
        // A count of zero or below subscribes the empty observer immediately through
        // limitSubscribe.
        return this.limitSubscribe(count, Functions.emptyObserver());
    }

    /**
     * Calls {@link #retryCount} with a count of 1.
     */
    @NonNull
    public Observable<T> retryOnce() {
        // A count of 1 always takes the TakeOperator path in limitSubscribe.
        return this.retryCount(1);
    }

    /**
     * Calls {@link #windowTimed} with the given count, time and unit and the computation scheduler.
     *
     * @param perSecondCount the count
     * @param time           the time
     * @param unit           the time unit
     * @return the resulting event flow
     */
    @CheckReturnValue
    @SchedulerSupport("io.reactivex:computation")
    public final Observable<T> bufferTimedCount(final int perSecondCount, final long time, final TimeUnit unit) {
        return windowTimed(perSecondCount, time, unit, SchedulerHolder.computation());
    }

    /**
     * Subscribes the given observer, which receives a Disposable.
     *
     * @param observer the observer
     */
    public abstract void subscribeActual(@NonNull Observer<? super Disposable> observer);
}
