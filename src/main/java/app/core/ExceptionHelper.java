/*
 * Static error helpers that rethrow JVM-level errors which must not be swallowed and pass wrapping
 * on to RxJava's own ExceptionHelper; the class cannot be instantiated.
 */
package app.core;

import io.reactivex.annotations.NonNull;

public final class ExceptionHelper {
   private ExceptionHelper() {
      throw new IllegalStateException(StringTable.get(7985));
   }

   public static void throwIfFatal(@NonNull Throwable error) {
      // VirtualMachineError, ThreadDeath and LinkageError are rethrown with their own types; any
      // other throwable makes the method return normally.
      if (error instanceof VirtualMachineError) {
         throw (VirtualMachineError)error;
      } else if (error instanceof ThreadDeath) {
         throw (ThreadDeath)error;
      } else if (error instanceof LinkageError) {
         throw (LinkageError)error;
      }
   }

   @NonNull
   public static RuntimeException wrapOrThrow(@NonNull Throwable error) {
      // The delegate throws Errors itself, returns a RuntimeException unchanged and wraps any
      // other throwable; throwing that result means the method never returns.
      throw io.reactivex.internal.util.ExceptionHelper.wrapOrThrow(error);
   }
}
