/*
 * Maps each upstream item to a MaybeSource, subscribes an InnerObserver to it and merges all
 * results into one downstream. The object's own integer counts pending drain work: the thread that
 * raises it from zero emits, and other threads either queue their value or raise the count so that
 * thread loops again. The active counter starts at one for the upstream and gains one per inner
 * source, and the stream ends only when it is zero and the queue is empty. delayErrors chooses
 * between cancelling everything on the first error and letting the other sources finish first.
 */
package app.core;

import io.reactivex.internal.queue.SpscLinkedArrayQueue;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapObserver<T, R> extends AtomicInteger
    implements Observer<T>, Disposable {

  private static final long serialVersionUID = 0;

  final Observer<? super R> downstream;

  final Function<? super T, ? extends MaybeSource<? extends R>> mapper;

  final boolean delayErrors;

  /**
   * Holds the live inner observers, so dispose() and a non-delayed error cancel them all; each
   * observer removes itself when it terminates.
   */
  final CompositeDisposable disposables;

  final AtomicThrowable errors;

  /**
   * Example: upstream emits two items (1 → 3), both Maybes succeed (→ 1), then upstream completes
   * (→ 0) and the drain signals onComplete.
   */
  final AtomicInteger active;

  final AtomicReference<SpscLinkedArrayQueue<R>> queue;

  Disposable upstream;

  volatile boolean cancelled;

  static {
    StringPool.initClass(FlatMapObserver.class, 731);
  }

  FlatMapObserver(Observer<? super R> actual,
      Function<? super T, ? extends MaybeSource<? extends R>> mapper,
      boolean delayErrors) {
    this.downstream = actual;
    this.mapper = mapper;
    this.delayErrors = delayErrors;
    this.disposables = new CompositeDisposable();
    this.errors = new AtomicThrowable();
    this.active = new AtomicInteger(1);
    this.queue = new AtomicReference<SpscLinkedArrayQueue<R>>();
  }

  @Override
  public void onSubscribe(Disposable d) {
    if (DisposableHelper.validate(upstream, d)) {
      upstream = d;
      downstream.onSubscribe(this);
    }
  }

  @Override
  public void onNext(T t) {
    MaybeSource<? extends R> p;
    try {
      p = ObjectHelper.requireNonNull(mapper.apply(t), StringPool.get(23765));
    } catch (Throwable e) {
      Exceptions.throwIfFatal(e);
      upstream.dispose();
      onError(e);
      return;
    }

    // Counted before subscribing, so a source that succeeds synchronously cannot bring active to
    // zero while the upstream is still running.
    active.getAndIncrement();

    InnerObserver inner = new InnerObserver(this);
    // A composite that has already been disposed rejects the add, so no subscription is made after
    // cancellation.
    if (!cancelled && disposables.add(inner)) {
      p.subscribe(inner);
    }
  }

  @Override
  public void onError(Throwable e) {
    active.decrementAndGet();
    if (errors.addThrowable(e)) {
      if (!delayErrors) {
        disposables.dispose();
      }
      tryDrain();
    } else {
      RxJavaPlugins.onError(e);
    }
  }

  @Override
  public void onComplete() {
    active.decrementAndGet();
    tryDrain();
  }

  @Override
  public void dispose() {
    // The flag is set first, so a drain that is already running sees it and clears the queue
    // instead of emitting.
    cancelled = true;
    upstream.dispose();
    disposables.dispose();
  }

  @Override
  public boolean isDisposed() {
    return cancelled;
  }

  void tryDrain() {
    if (getAndIncrement() == 0) {
      drainLoop();
    }
  }

  SpscLinkedArrayQueue<R> getOrCreateQueue() {
    for (;;) {
      SpscLinkedArrayQueue<R> current = queue.get();
      if (current != null) {
        return current;
      }
      // Several threads may reach this point at once; only the compareAndSet winner's queue is
      // kept, and the others retry and return that queue.
      current = new SpscLinkedArrayQueue<R>(Observable.bufferSize());
      if (queue.compareAndSet(null, current)) {
        return current;
      }
    }
  }

  void innerSuccess(InnerObserver inner, Object value) {
    disposables.remove(inner);

    // Fast path: when no drain is running, this thread takes the counter and emits directly,
    // without using the queue.
    if (get() == 0 && compareAndSet(0, 1)) {
      downstream.onNext((R) value);

      boolean isActive = active.decrementAndGet() == 0;

      SpscLinkedArrayQueue<R> q = queue.get();

      if (isActive && (q == null || q.isEmpty())) {
        Throwable ex = errors.terminate();
        if (ex != null) {
          downstream.onError(ex);
        } else {
          downstream.onComplete();
        }
        return;
      }
      // A non-zero count means other signals arrived while this thread was emitting, so the drain
      // loop handles them.
      if (decrementAndGet() == 0) {
        return;
      }
      drainLoop();
    } else {
      SpscLinkedArrayQueue<R> q = getOrCreateQueue();
      // The queue allows a single producer, but several inner sources may succeed at once, so
      // offers are serialised on the queue itself; only the draining thread polls.
      synchronized (q) {
        q.offer((R) value);
      }
      // Decremented after the offer, so a drain that sees active at zero also sees this value.
      active.decrementAndGet();
      if (getAndIncrement() != 0) {
        return;
      }
      drainLoop();
    }
  }

  void innerError(InnerObserver inner, Throwable e) {
    disposables.remove(inner);
    if (errors.addThrowable(e)) {
      if (!delayErrors) {
        upstream.dispose();
        disposables.dispose();
      }
      active.decrementAndGet();
      tryDrain();
    } else {
      RxJavaPlugins.onError(e);
    }
  }

  void innerComplete(InnerObserver inner) {
    disposables.remove(inner);

    if (get() == 0 && compareAndSet(0, 1)) {
      boolean isActive = active.decrementAndGet() == 0;

      SpscLinkedArrayQueue<R> q = queue.get();

      if (isActive && (q == null || q.isEmpty())) {
        Throwable ex = errors.terminate();
        if (ex != null) {
          downstream.onError(ex);
        } else {
          downstream.onComplete();
        }
        return;
      }
      if (decrementAndGet() == 0) {
        return;
      }
      drainLoop();
    } else {
      active.decrementAndGet();
      tryDrain();
    }
  }

  void drainLoop() {
    int missed = 1;

    final Observer<? super R> downstream = this.downstream;
    final AtomicInteger active = this.active;
    final AtomicReference<SpscLinkedArrayQueue<R>> queue = this.queue;

    for (;;) {

      if (cancelled) {
        clearQueue();
        return;
      }

      // Without delayErrors, an error takes priority over queued values, and those values are
      // discarded.
      if (!delayErrors) {
        Throwable e = errors.get();
        if (e != null) {
          e = errors.terminate();
          clearQueue();
          downstream.onError(e);
          return;
        }
      }

      // Read before polling: values are offered before active drops, so a zero count followed by
      // an empty poll means nothing is left.
      boolean d = active.get() == 0;

      SpscLinkedArrayQueue<R> q = queue.get();
      R v;

      if (q != null) {
        v = q.poll();
      } else {
        v = null;
      }

      boolean empty = v == null;

      if (d && empty) {
        Throwable ex = errors.terminate();
        if (ex != null) {
          downstream.onError(ex);
        } else {
          downstream.onComplete();
        }
        return;
      }

      if (!empty) {
        downstream.onNext(v);
        continue;
      }

      // Subtracts the signals handled so far; any that arrived in the meantime keep the result
      // above zero, and the loop runs again.
      missed = addAndGet(-missed);
      if (missed == 0) {
        return;
      }
    }
  }

  void clearQueue() {
    SpscLinkedArrayQueue<R> q = queue.get();
    if (q != null) {
      q.clear();
    }
  }

  /**
   * One inner source's observer: hands its value, error or completion to the parent, and is held
   * in the parent's disposables until it terminates.
   */
  static final class InnerObserver extends AtomicReference<Disposable>
      implements MaybeObserver<Object>, Disposable {

    private static final long serialVersionUID = 0L;

    final FlatMapObserver<?, ?> parent;

    InnerObserver(FlatMapObserver<?, ?> parent) {
      this.parent = parent;
    }

    @Override
    public void onSubscribe(Disposable d) {
      DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onSuccess(Object value) {
      parent.innerSuccess(this, value);
    }

    @Override
    public void onError(Throwable e) {
      parent.innerError(this, e);
    }

    @Override
    public void onComplete() {
      parent.innerComplete(this);
    }

    @Override
    public boolean isDisposed() {
      return DisposableHelper.isDisposed(get());
    }

    @Override
    public void dispose() {
      DisposableHelper.dispose(this);
    }
  }
}
