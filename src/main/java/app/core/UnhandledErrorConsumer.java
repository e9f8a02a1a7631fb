/*
 * Error callback that wraps each throwable in OnErrorNotImplementedException and passes it to
 * RxJavaPlugins.onError, the global error handler.
 */
package app.core;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.exceptions.OnErrorNotImplementedException;

public final class UnhandledErrorConsumer implements Consumer<Throwable> {
   UnhandledErrorConsumer() {
   }

   @Override
   public void accept(Throwable error) {
      RxJavaPlugins.onError(new OnErrorNotImplementedException(error));
   }
}
