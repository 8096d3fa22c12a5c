package kotlin.w;

import org.jetbrains.annotations.NotNull;

/**
 * Every method here only forwards to the static method of the same name in f_2, so results, limits
 * and thrown exceptions are exactly those of f_2.
 */
public final class d_2 extends f_2 {
   public static int b(int value, int other) {
      return f_2.b(value, other);
   }

   public static long c(long value, long other) {
      return f_2.c(value, other);
   }

   public static int d(int value, int other) {
      return f_2.d(value, other);
   }

   public static long e(long value, long other) {
      return f_2.e(value, other);
   }

   public static int f(int value, int first, int second) {
      return f_2.f(value, first, second);
   }

   public static long g(long value, long first, long second) {
      return f_2.g(value, first, second);
   }

   @NotNull
   public static a h(int first, int second) {
      return f_2.h(first, second);
   }

   @NotNull
   public static a i(@NotNull a source, int amount) {
      return f_2.i(source, amount);
   }

   @NotNull
   public static c_2 j(int first, int second) {
      return f_2.j(first, second);
   }
}
