package kotlin.w;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Every method here only forwards to the static method of the same name in kotlin-stdlib's
 * RangesKt, so results, limits and thrown exceptions are exactly those of RangesKt.
 */
public final class d_2 {
   public static int coerceAtLeast(int value, int other) {
      return RangesKt.coerceAtLeast(value, other);
   }

   public static long coerceAtLeast(long value, long other) {
      return RangesKt.coerceAtLeast(value, other);
   }

   public static int coerceAtMost(int value, int other) {
      return RangesKt.coerceAtMost(value, other);
   }

   public static long coerceAtMost(long value, long other) {
      return RangesKt.coerceAtMost(value, other);
   }

   public static int coerceIn(int value, int first, int second) {
      return RangesKt.coerceIn(value, first, second);
   }

   public static long coerceIn(long value, long first, long second) {
      return RangesKt.coerceIn(value, first, second);
   }

   @NotNull
   public static IntProgression downTo(int first, int second) {
      return RangesKt.downTo(first, second);
   }

   @NotNull
   public static IntProgression step(@NotNull IntProgression source, int amount) {
      return RangesKt.step(source, amount);
   }

   @NotNull
   public static IntRange until(int first, int second) {
      return RangesKt.until(first, second);
   }
}
