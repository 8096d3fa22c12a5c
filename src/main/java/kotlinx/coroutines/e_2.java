package kotlinx.coroutines;

import org.jetbrains.annotations.NotNull;

public final class e_2 {
   /**
    * Takes every argument explicitly. b instead passes an extra int and Object on to f_2.b
    * unchanged.
    */
   @NotNull
   public static final d1 a(@NotNull c0 receiver, @NotNull kotlin.s.g_2 target, @NotNull e0 mode, @NotNull kotlin.u.b.p<? super c0, ? super kotlin.s.d_2<? super kotlin.p>, ? extends Object> function) {
      return f_2.a(receiver, target, mode, function);
   }

   public static d1 b(c0 receiver, kotlin.s.g_2 target, e0 mode, kotlin.u.b.p function, int mask, Object marker) {
      return f_2.b(receiver, target, mode, function, mask, marker);
   }
}
