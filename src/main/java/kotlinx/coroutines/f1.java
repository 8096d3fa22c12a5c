/*
 * Cancels the job of a coroutine context by forwarding to kotlinx-coroutines' JobKt.cancel.
 */
package kotlinx.coroutines;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class f1 {
   /**
    * exception may be null and is passed to JobKt.cancel as given.
    */
   public static final void cancel(@NotNull CoroutineContext target, @Nullable CancellationException exception) {
      JobKt.cancel(target, exception);
   }

   public static void cancel$default(CoroutineContext target, CancellationException exception, int mask, Object marker) {
      // A set bit 1 means exception was omitted, so null is passed.
      JobKt.cancel(target, (mask & 1) != 0 ? null : exception);
   }
}
