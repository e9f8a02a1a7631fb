/*
 * Splits a source into Observable windows by time, choosing one of three window observers when a
 * downstream subscribes. Equal span and shift with no size cap picks the exact observer. Equal
 * span and shift with a cap picks the sized one. Any other shift picks the overlapping one.
 */
package app.core;

import io.reactivex.ObservableSource;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.concurrent.TimeUnit;

public final class TimedOperator<T> extends SourcedOperator<T, Observable<T>> {
  final long timeSpan;
  final long timeShift;
  final TimeUnit unit;
  final TaskScheduler scheduler;
  final long maxSize;
  final int bufferSize;
  final boolean restart;

  public TimedOperator(
      ObservableSource<T> source, long timeSpan, long timeShift,
      TimeUnit unit, TaskScheduler scheduler, long maxSize,
      int bufferSize, boolean restart) {
    super(source);
    this.timeSpan = timeSpan;
    this.timeShift = timeShift;
    this.unit = unit;
    this.scheduler = scheduler;
    this.maxSize = maxSize;
    this.bufferSize = bufferSize;
    this.restart = restart;
  }

  @Override
  public void subscribeActual(Observer<? super Observable<T>> s) {
    // The downstream is wrapped in a SerializingObserver before any branch, so whichever window
    // observer is chosen writes to that wrapper.
    SerializingObserver serial = new SerializingObserver<>(s);

    // Example: span 5 and shift 5 with maxSize Long.MAX_VALUE goes to the exact branch; shift 3
    // goes to the overlapping branch, where maxSize and restart are ignored.
    if (timeSpan == timeShift) {
      if (maxSize == Long.MAX_VALUE) {
        source.subscribe(new ExactTimedWindowObserver<T>(
            serial,
            timeSpan, unit, scheduler, bufferSize
        ));
        return;
      }
      source.subscribe(new SizedTimedWindowObserver<T>(
          serial,
          timeSpan, unit, scheduler, bufferSize, maxSize, restart
      ));
      return;
    }
    // Only this branch gets its own worker from the scheduler; the other two receive the scheduler
    // itself.
    source.subscribe(new OverlappingTimedWindowObserver<T>(
        serial,
        timeSpan, timeShift, unit, scheduler.createWorker(), bufferSize
    ));
  }
}
