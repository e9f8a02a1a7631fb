/*
 * Completion operation that maps each item of an Observable to a CompletionProvider and reports
 * the outcome to a CompletableObserver. On subscription it first offers the work to
 * ScalarShortcut.tryMap. It subscribes to the source with a ConcatCompletionObserver only when
 * that call returns false.
 */
package app.core;

import io.reactivex.CompletableObserver;

import io.reactivex.Observable;

public final class CompletableFlatMap<T> extends CompletionOperation {

  final Observable<T> source;
  final Mapper<? super T, ? extends CompletionProvider> mapper;
  final ErrorHandlingMode errorMode;
  final int prefetch;

  public CompletableFlatMap(Observable<T> source, Mapper<? super T, ? extends CompletionProvider> mapper, ErrorHandlingMode errorMode, int prefetch) {
    this.source = source;
    this.mapper = mapper;
    this.errorMode = errorMode;
    this.prefetch = prefetch;
  }

  @Override
  public void subscribeCompletion(CompletableObserver s) {
	  // When tryMap returns true, this method subscribes nothing itself; errorMode and prefetch
	  // are passed unchanged only to the concat observer.
	  if (!ScalarShortcut.tryMap(source, mapper, s)) {
		  source.subscribe(new ConcatCompletionObserver<T>(s, mapper, errorMode, prefetch));
      }
  }

}
