package kotlinx.coroutines;

import java.util.concurrent.CancellationException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class f1 {
   /**
    * exception may be null and is passed to g1.a as given.
    */
   public static final void a(@NotNull kotlin.s.g_2 target, @Nullable CancellationException exception) {
      g1.a(target, exception);
   }

   public static void b(kotlin.s.g_2 target, CancellationException exception, int mask, Object marker) {
      g1.b(target, exception, mask, marker);
   }
}
