package app.core;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.ArrayDeque;

/**
 * Buffers the most recent upstream items and emits them downstream only when upstream completes.
 */
public final class BufferedSubscriber<T> extends ArrayDeque<T> implements Observer<T>, Disposable {
  private static final long serialVersionUID = 0L;

  static {
    StringTable.init(BufferedSubscriber.class, 789);
  }

  /** The child observer to emit the events. */
  final Observer<? super T> downstream;

  /** The item limit. */
  final int capacity;

  /** The upstream connection, disposed when this subscriber is disposed. */
  Disposable upstream;

  /** Set once this subscriber has been disposed. */
  volatile boolean cancelled;

  /**
   * Constructor, sets the downstream and the capacity.
   *
   * @param downstream the child observer to emit values to
   * @param capacity the maximum number of items to keep in the queue
   */
  BufferedSubscriber(Observer<? super T> downstream, int capacity) {
    this.downstream = downstream;
    this.capacity = capacity;
  }

  @Override
  public boolean isDisposed() {
    return cancelled;
  }

  /**
   * Only the first call disposes upstream, and later calls do nothing.
   */
  @Override
  public void dispose() {
    if (!cancelled) {
      cancelled = true;
      upstream.dispose();
    }
  }

  @Override
  public void onSubscribe(Disposable s) {
    // upstream is replaced and downstream subscribed only when validate accepts s.
    if (DisposableHelper.validate(upstream, s)) {
      upstream = s;
      downstream.onSubscribe(this);
    }
  }

  @Override
  public void onNext(T next) {
    // When the queue is full, the oldest item is dropped before the new one is added, so only the
    // last capacity items are kept. With capacity 3 and items 1 to 5, the queue ends as 3, 4, 5,
    // and those three are emitted on completion.
    if (capacity == size()) {
      poll();
    }
    offer(next);
  }

  @Override
  public void onError(Throwable e) {
    // Items still in the queue are not emitted before the error.
    downstream.onError(e);
  }

  @Override
  public void onComplete() {
    Observer<? super T> observer = downstream;

    // Drain the buffered items, then signal completion unless disposed meanwhile.
    while (!cancelled) {
      T first = poll();

      // ArrayDeque rejects null elements, so a null from poll means the queue is empty.
      if (first == null) {
        // Checked again because dispose may have run during the last onNext call.
        if (!cancelled) {
          observer.onComplete();
        }
        return;
      }

      observer.onNext(first);
    }
  }
}
