/*
 * Turns upstream signals into CallResult values: each item is passed on as a response result. An
 * upstream error becomes one more item holding that error, followed by completion. The same
 * Disposable goes straight downstream, so disposing there reaches the upstream subscription.
 */
package app.core;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;

import io.reactivex.exceptions.CompositeException;

public class MaterializingObserver<R> implements Observer<ErrorResponse<R>> {
  private final Observer<? super CallResult<R>> downstream;

  MaterializingObserver(Observer<? super CallResult<R>> downstream) {
    this.downstream = downstream;
  }

  @Override
  public void onSubscribe(Disposable d) {
    downstream.onSubscribe(d);
  }

  @Override
  public void onNext(ErrorResponse<R> value) {
    downstream.onNext(CallResult.ofResponse(value));
  }

  @Override
  public void onError(Throwable e) {
    // If delivering the error item throws, that new throwable goes to onError instead, and the
    // return skips onComplete so only one terminal signal is sent.
    try {
      downstream.onNext(CallResult.<R>ofError(e));
    } catch (Throwable ex) {
      try {
        downstream.onError(ex);
      } catch (Throwable exc) {
        // Fatal JVM errors are rethrown; any other failure from onError is joined with the first
        // one and sent to the global handler, since no observer is left to receive it.
        Exceptions.throwIfFatal(exc);
        GlobalErrorHandler.handle(new CompositeException(ex, exc));
      }
      return;
    }
    downstream.onComplete();
  }

  @Override
  public void onComplete() {
    downstream.onComplete();
  }
}
